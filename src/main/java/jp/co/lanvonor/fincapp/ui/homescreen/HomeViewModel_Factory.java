/*
 * Builds HomeViewModel objects that need a SavedStateHandle at creation time, together with ten
 * dependencies taken from providers. The providers are captured once, through create or the
 * constructor. Each get call then resolves them again and passes the handle first and the resolved
 * objects, in a fixed order, to newInstance. newInstance only forwards to the HomeViewModel
 * constructor, so it can also be called with ready-made objects and skip the providers.
 * HomeViewModel_Factory_Impl wraps this class to offer a one-argument create.
 */
package jp.co.lanvonor.fincapp.ui.homescreen;

import androidx.lifecycle.SavedStateHandle;

import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository;

import com.lanvonor.domain.healthactivity.HealthActivityUseCase;
import com.lanvonor.domain.hometop.HomeTopUseCase;
import com.lanvonor.domain.milageactivity.MileageActivityUseCase;
import com.lanvonor.domain.nativeAd.NativeAdListUseCase;
import com.lanvonor.domain.pickupactivities.PickUpActivitiesUseCase;
import com.lanvonor.domain.popup.InformationViewUseCase;
import com.lanvonor.domain.rank.RankStatusUseCase;
import com.lanvonor.domain.step.StepNotificationStatusUseCase;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose;

public final class HomeViewModel_Factory {
  /**
   * Each provider field is final and fixed for the factory's lifetime; the order of the ten fields
   * matches the parameter order of the constructor, create and newInstance.
   */
  private final Provider<PickUpActivitiesUseCase> pickUpActivitiesUseCaseProvider;

  private final Provider<HomeTopUseCase> homeTopUseCaseProvider;

  private final Provider<RankStatusUseCase> rankStatusUseCaseProvider;

  private final Provider<HealthActivityUseCase> healthActivityUseCaseProvider;

  private final Provider<MileageActivityUseCase> mileageActivityUseCaseProvider;

  private final Provider<StepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider;

  private final Provider<InformationViewUseCase> informationViewUseCaseProvider;

  private final Provider<PopupNotificationRepository> popupNotificationRepositoryProvider;

  private final Provider<NativeAdListUseCase> nativeAdListUseCaseProvider;

  private final Provider<NavigationCompose> navigatorProvider;

  /**
   * Stores the providers without resolving or checking them, so a null provider only throws a
   * NullPointerException once get calls it.
   */
  public HomeViewModel_Factory(Provider<PickUpActivitiesUseCase> pickUpActivitiesUseCaseProvider,
      Provider<HomeTopUseCase> homeTopUseCaseProvider,
      Provider<RankStatusUseCase> rankStatusUseCaseProvider,
      Provider<HealthActivityUseCase> healthActivityUseCaseProvider,
      Provider<MileageActivityUseCase> mileageActivityUseCaseProvider,
      Provider<StepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<NavigationCompose> navigatorProvider) {
    this.pickUpActivitiesUseCaseProvider = pickUpActivitiesUseCaseProvider;
    this.homeTopUseCaseProvider = homeTopUseCaseProvider;
    this.rankStatusUseCaseProvider = rankStatusUseCaseProvider;
    this.healthActivityUseCaseProvider = healthActivityUseCaseProvider;
    this.mileageActivityUseCaseProvider = mileageActivityUseCaseProvider;
    this.stepNotificationStatusUseCaseProvider = stepNotificationStatusUseCaseProvider;
    this.informationViewUseCaseProvider = informationViewUseCaseProvider;
    this.popupNotificationRepositoryProvider = popupNotificationRepositoryProvider;
    this.nativeAdListUseCaseProvider = nativeAdListUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls each provider's get in argument order on every call, so whether the view model receives
   * fresh or shared dependencies depends on how each provider is scoped; the handle is passed
   * through untouched.
   */
  public HomeViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, pickUpActivitiesUseCaseProvider.get(), homeTopUseCaseProvider.get(), rankStatusUseCaseProvider.get(), healthActivityUseCaseProvider.get(), mileageActivityUseCaseProvider.get(), stepNotificationStatusUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), nativeAdListUseCaseProvider.get(), navigatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory on each call.
   */
  public static HomeViewModel_Factory create(
      Provider<PickUpActivitiesUseCase> pickUpActivitiesUseCaseProvider,
      Provider<HomeTopUseCase> homeTopUseCaseProvider,
      Provider<RankStatusUseCase> rankStatusUseCaseProvider,
      Provider<HealthActivityUseCase> healthActivityUseCaseProvider,
      Provider<MileageActivityUseCase> mileageActivityUseCaseProvider,
      Provider<StepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider,
      Provider<InformationViewUseCase> informationViewUseCaseProvider,
      Provider<PopupNotificationRepository> popupNotificationRepositoryProvider,
      Provider<NativeAdListUseCase> nativeAdListUseCaseProvider,
      Provider<NavigationCompose> navigatorProvider) {
    return new HomeViewModel_Factory(pickUpActivitiesUseCaseProvider, homeTopUseCaseProvider, rankStatusUseCaseProvider, healthActivityUseCaseProvider, mileageActivityUseCaseProvider, stepNotificationStatusUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, nativeAdListUseCaseProvider, navigatorProvider);
  }

  /**
   * Forwards every argument unchanged and in the same order to the HomeViewModel constructor, with
   * no checks of its own.
   */
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      PickUpActivitiesUseCase pickUpActivitiesUseCase, HomeTopUseCase homeTopUseCase,
      RankStatusUseCase rankStatusUseCase, HealthActivityUseCase healthActivityUseCase,
      MileageActivityUseCase mileageActivityUseCase,
      StepNotificationStatusUseCase stepNotificationStatusUseCase,
      InformationViewUseCase informationViewUseCase,
      PopupNotificationRepository popupNotificationRepository,
      NativeAdListUseCase nativeAdListUseCase, NavigationCompose navigator) {
    return new HomeViewModel(savedStateHandle, pickUpActivitiesUseCase, homeTopUseCase, rankStatusUseCase, healthActivityUseCase, mileageActivityUseCase, stepNotificationStatusUseCase, informationViewUseCase, popupNotificationRepository, nativeAdListUseCase, navigator);
  }
}
