/*
 * Builds the mission program top view model from six dependencies, each held as a Provider so none
 * is resolved until a view model is requested. The static create wires the providers into a
 * factory. The get method pulls one value from each provider and hands them to newInstance, which
 * calls the view model constructor directly. Because get asks every provider anew, each provider's
 * binding decides whether separate view models share an instance.
 */
package jp.co.lanvonor.fincapp.ui.program.top;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.program.MissionProgramTopUseCase;
import com.lanvonor.domain.program.ShouldShowTutorialPopupUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionProgramTopViewModel_Factory implements Factory<MissionProgramTopViewModel> {
  /**
   * The providers are kept in the same order the view model constructor takes its arguments, and
   * get passes their values through newInstance in that order.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MissionProgramTopUseCase> missionProgramTopUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<ShouldShowTutorialPopupUseCase> shouldShowTutorialPopupUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  public MissionProgramTopViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<MissionProgramTopUseCase> missionProgramTopUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<ShouldShowTutorialPopupUseCase> shouldShowTutorialPopupUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.missionProgramTopUseCaseProvider = missionProgramTopUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.shouldShowTutorialPopupUseCaseProvider = shouldShowTutorialPopupUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
  }

  /**
   * Resolves all six providers in field order on each call, then constructs the view model. If any
   * provider throws, no view model is created.
   */
  @Override
  public MissionProgramTopViewModel get() {
    return newInstance(schedulerProvider.get(), missionProgramTopUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), shouldShowTutorialPopupUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and gives callers a static entry point that takes the six
   * providers.
   */
  public static MissionProgramTopViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MissionProgramTopUseCase> missionProgramTopUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<ShouldShowTutorialPopupUseCase> shouldShowTutorialPopupUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider) {
    return new MissionProgramTopViewModel_Factory(schedulerProvider, missionProgramTopUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, shouldShowTutorialPopupUseCaseProvider, bannerAdRequestUseCaseProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, without a factory instance;
   * argument order must match the view model constructor.
   */
  public static MissionProgramTopViewModel newInstance(SchedulerProvider schedulerProvider,
      MissionProgramTopUseCase missionProgramTopUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository,
      ShouldShowTutorialPopupUseCase shouldShowTutorialPopupUseCase,
      BannerAdRequestUseCase bannerAdRequestUseCase) {
    return new MissionProgramTopViewModel(schedulerProvider, missionProgramTopUseCase, informationViewUseCase, popupNotificationRepository, shouldShowTutorialPopupUseCase, bannerAdRequestUseCase);
  }
}
