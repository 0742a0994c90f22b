/*
 * Supplies MenstruationViewModel instances through a Dagger factory that holds one provider per
 * constructor dependency. get() resolves all six providers in constructor order and passes the
 * results to newInstance, which calls the view model constructor. create is the static entry that
 * builds the factory from providers. Both get() and newInstance rely on argument position, so the
 * two BannerAdRequestUseCase slots must not be swapped.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.nativeAd.NativeAdListUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenstruationViewModel_Factory implements Factory<MenstruationViewModel> {
  private final Provider<NativeAdListUseCase> nativeAdListUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  /**
   * This is a second provider of the same BannerAdRequestUseCase type. The two are told apart only
   * by position, and this one goes to the third constructor argument.
   */
  private final Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  /**
   * Despite its name, this is a Provider of SchedulerProvider. get() unwraps it once to obtain the
   * SchedulerProvider itself, which becomes the last constructor argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MenstruationViewModel_Factory(
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.nativeAdListUseCaseProvider = nativeAdListUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.bannerAdRectangleRequestUseCaseProvider = bannerAdRectangleRequestUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MenstruationViewModel get() {
    // Each provider is asked for a value on every get() call, in field order. Whether two view
    // models share a dependency depends on how that provider is bound, not on this factory.
    return newInstance(nativeAdListUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), bannerAdRectangleRequestUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MenstruationViewModel_Factory create(
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRectangleRequestUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MenstruationViewModel_Factory(nativeAdListUseCaseProvider, bannerAdRequestUseCaseProvider, bannerAdRectangleRequestUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping
   * providers. It keeps the single constructor call that get() also goes through.
   */
  public static MenstruationViewModel newInstance(NativeAdListUseCase nativeAdListUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase,
      BannerAdRequestUseCase bannerAdRectangleRequestUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository,
      SchedulerProvider schedulerProvider) {
    return new MenstruationViewModel(nativeAdListUseCase, bannerAdRequestUseCase, bannerAdRectangleRequestUseCase, informationViewUseCase, popupNotificationRepository, schedulerProvider);
  }
}
