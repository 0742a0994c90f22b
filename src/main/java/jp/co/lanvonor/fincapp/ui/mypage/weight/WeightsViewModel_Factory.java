/*
 * Builds WeightsViewModel instances for Dagger from seven dependencies: use cases, a
 * popup-notification repository and a scheduler provider. The constructor or create() only stores
 * the providers. Each get() then asks every provider for a value and passes them, in constructor
 * order, to newInstance, which calls the WeightsViewModel constructor. Nothing is cached here, so
 * whether two view models share a dependency depends on how each provider is bound.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.review.ReviewTypeUseCase;
import com.lanvonor.domain.util.SchedulerProvider;
import com.lanvonor.domain.weight.BodyCompositionUseCase;
import com.lanvonor.domain.weight.WeightBannerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightsViewModel_Factory implements Factory<WeightsViewModel> {
  /**
   * Each field holds a provider, not a value, so the dependency is looked up again on every get().
   */
  private final Provider<WeightBannerUseCase> weightBannerUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  private final Provider<BodyCompositionUseCase> bodyCompositionUseCaseProvider;

  private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public WeightsViewModel_Factory(
      Provider<WeightBannerUseCase> weightBannerUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BodyCompositionUseCase> bodyCompositionUseCaseProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    this.weightBannerUseCaseProvider = weightBannerUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.bodyCompositionUseCaseProvider = bodyCompositionUseCaseProvider;
    this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
  }

  /**
   * Calls get() on all seven providers each time, so every call yields a new WeightsViewModel.
   */
  @Override
  public WeightsViewModel get() {
    return newInstance(weightBannerUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get(), bannerAdRequestUseCaseProvider.get(), bodyCompositionUseCaseProvider.get(), reviewTypeUseCaseProvider.get());
  }

  /**
   * Same result as the constructor: a new factory wrapping the given providers.
   */
  public static WeightsViewModel_Factory create(
      Provider<WeightBannerUseCase> weightBannerUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BodyCompositionUseCase> bodyCompositionUseCaseProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider) {
    return new WeightsViewModel_Factory(weightBannerUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider, bannerAdRequestUseCaseProvider, bodyCompositionUseCaseProvider, reviewTypeUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers and forwards them unchanged to the
   * WeightsViewModel constructor.
   */
  public static WeightsViewModel newInstance(WeightBannerUseCase weightBannerUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository, SchedulerProvider schedulerProvider,
      BannerAdRequestUseCase bannerAdRequestUseCase,
      BodyCompositionUseCase bodyCompositionUseCase, ReviewTypeUseCase reviewTypeUseCase) {
    return new WeightsViewModel(weightBannerUseCase, informationViewUseCase, popupNotificationRepository, schedulerProvider, bannerAdRequestUseCase, bodyCompositionUseCase, reviewTypeUseCase);
  }
}
