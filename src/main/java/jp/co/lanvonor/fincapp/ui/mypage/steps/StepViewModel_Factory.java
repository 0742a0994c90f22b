/*
 * Supplies StepViewModel instances through a Dagger factory holding ten providers, one per
 * constructor argument. The injection graph builds the factory with create; each get() then
 * resolves all ten providers in field order and forwards the values to newInstance, which calls
 * the view model constructor. Besides the domain use cases, the last argument is the
 * MypageStepsRepository from this package, so whichever implementation is bound to that interface
 * is what the view model receives. Arguments are matched by position, so any reordering must be
 * kept in step across the constructor, create, get() and newInstance.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.ads.BannerAdRequestUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.review.ReviewTypeUseCase;
import com.lanvonor.domain.step.OldStepNotificationStatusUseCase;
import com.lanvonor.domain.step.StepUpdatedAtUseCase;
import com.lanvonor.domain.step.StepUseCase;
import com.lanvonor.domain.users.UserAppVersionUseCase;
import com.lanvonor.domain.util.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepViewModel_Factory implements Factory<StepViewModel> {
  private final Provider<StepUseCase> stepUseCaseProvider;

  private final Provider<StepUpdatedAtUseCase> stepUpdatedAtUseCaseProvider;

  /**
   * The field name drops the Old prefix of its type, OldStepNotificationStatusUseCase. The type
   * decides which binding is injected, and the value goes to the third constructor argument.
   */
  private final Provider<OldStepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  /**
   * This is a provider of the SchedulerProvider rather than a scheduler; it is unwrapped into the
   * sixth argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider;

  private final Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;

  private final Provider<UserAppVersionUseCase> userAppVersionUseCaseProvider;

  /**
   * Provider for the repository interface declared in this package; it feeds the tenth and final
   * constructor argument.
   */
  private final Provider<MypageStepsRepository> mypageStepsRepositoryProvider;

  public StepViewModel_Factory(Provider<StepUseCase> stepUseCaseProvider,
      Provider<StepUpdatedAtUseCase> stepUpdatedAtUseCaseProvider,
      Provider<OldStepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<UserAppVersionUseCase> userAppVersionUseCaseProvider,
      Provider<MypageStepsRepository> mypageStepsRepositoryProvider) {
    this.stepUseCaseProvider = stepUseCaseProvider;
    this.stepUpdatedAtUseCaseProvider = stepUpdatedAtUseCaseProvider;
    this.stepNotificationStatusUseCaseProvider = stepNotificationStatusUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.reviewTypeUseCaseProvider = reviewTypeUseCaseProvider;
    this.bannerAdRequestUseCaseProvider = bannerAdRequestUseCaseProvider;
    this.userAppVersionUseCaseProvider = userAppVersionUseCaseProvider;
    this.mypageStepsRepositoryProvider = mypageStepsRepositoryProvider;
  }

  @Override
  public StepViewModel get() {
    // Every call queries all ten providers and constructs a new StepViewModel. Any sharing of
    // dependencies between view models comes from the providers' bindings, not from this factory.
    return newInstance(stepUseCaseProvider.get(), stepUpdatedAtUseCaseProvider.get(), stepNotificationStatusUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProvider.get(), reviewTypeUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), userAppVersionUseCaseProvider.get(), mypageStepsRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static StepViewModel_Factory create(Provider<StepUseCase> stepUseCaseProvider,
      Provider<StepUpdatedAtUseCase> stepUpdatedAtUseCaseProvider,
      Provider<OldStepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ReviewTypeUseCase> reviewTypeUseCaseProvider,
      Provider<BannerAdRequestUseCase> bannerAdRequestUseCaseProvider,
      Provider<UserAppVersionUseCase> userAppVersionUseCaseProvider,
      Provider<MypageStepsRepository> mypageStepsRepositoryProvider) {
    return new StepViewModel_Factory(stepUseCaseProvider, stepUpdatedAtUseCaseProvider, stepNotificationStatusUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, schedulerProvider, reviewTypeUseCaseProvider, bannerAdRequestUseCaseProvider, userAppVersionUseCaseProvider, mypageStepsRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved values in the same order get() uses, so callers
   * that already hold the dependencies can bypass the providers.
   */
  public static StepViewModel newInstance(StepUseCase stepUseCase,
      StepUpdatedAtUseCase stepUpdatedAtUseCase,
      OldStepNotificationStatusUseCase stepNotificationStatusUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository, SchedulerProvider schedulerProvider,
      ReviewTypeUseCase reviewTypeUseCase, BannerAdRequestUseCase bannerAdRequestUseCase,
      UserAppVersionUseCase userAppVersionUseCase,
      MypageStepsRepository mypageStepsRepository) {
    return new StepViewModel(stepUseCase, stepUpdatedAtUseCase, stepNotificationStatusUseCase, informationViewUseCase, popupNotificationRepository, schedulerProvider, reviewTypeUseCase, bannerAdRequestUseCase, userAppVersionUseCase, mypageStepsRepository);
  }
}
