/*
 * Builds the whole object graph in one constructor pass, then serves it. Provider fields are
 * assigned one after another as lambdas over fields set earlier. Three keyed maps collect the view
 * model, Compose factory and worker providers, and UiModule adds the per-screen injectors before
 * the dispatching injector is made. A plain lambda calls its factory on every get(), while one
 * passed through single builds once and is then reused. After builder().build(), the app takes its
 * injector from inject(FincApplication) and its worker factory from factory(). Each injectX method
 * writes objects from the graph into one screen, service or receiver.
 */
package jp.co.lanvonor.fincapp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import jp.co.lanvonor.fincapp.AppWorkerFactory;
import jp.co.lanvonor.fincapp.ChildWorkerFactory;
import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelAssistedFactory;

/**
 * The DI root, standing where Dagger's generated DaggerAppComponent would (this build runs no
 * annotation processing). It wires the committed module factories, constructor factories,
 * members injectors and assisted factories by hand: one provider per binding, in dependency
 * order; @Reusable bindings are kept once made. {@link UiModule} lists the injector of every
 * screen, service and receiver that asks dagger-android for its members.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponentRoot implements AppComponent {
  // Comes from the builder and is never null here, because build() throws before the private
  // constructor can run without it.
  private final Application application;
  // Filled by the put block at the end of the constructor and handed, as this same map object, to
  // the single ViewModelFactory. Its values are raw-cast Providers of concrete view model types,
  // and a LinkedHashMap iterates them in the order they were put.
  private final Map<Class<?>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
  // Each value is the Provider returned by an X_Factory_Impl.create call, so the map holds
  // assisted factories, not view models. ComposeViewModelFactory receives it cast to a raw Map,
  // which the class-wide unchecked suppression allows.
  private final Map<Class<?>, Provider<? extends ComposeViewModelAssistedFactory>> composeViewModels = new LinkedHashMap<>();
  // Holds one lambda per job or worker class, and each get() on such a lambda constructs a new
  // assisted factory object. The single AppWorkerFactory is handed this map.
  private final Map<Class<?>, Provider<ChildWorkerFactory>> workers = new LinkedHashMap<>();
  // Stays empty until UiModule.contribute runs as the constructor's second-to-last statement. The
  // only reader in this class is the last statement, which builds the dispatching injector from
  // it.
  private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new LinkedHashMap<>();
  // Made once UiModule has filled the injectors: DispatchingAndroidInjector copies the map it is given.
  private DispatchingAndroidInjector<Object> androidInjector;
  // The Context binding for the whole graph. Every get() returns the Application, so no provider
  // below is ever handed an Activity or Service context.
  private final Provider<android.content.Context> contextProvider;
  // One service object shared by the meal remote store, the step device sensor store and the step
  // updated-at store.
  private final Provider<com.lanvonor.data.service.FincLifelogApiService> fincLifelogApiServiceProvider;
  // No caching here; every reader triggers its own module call.
  private final Provider<co.jp.lanvonor.data.oauth.AccessTokenRepository> accessTokenRepositoryProvider;
  private final Provider<co.jp.lanvonor.data.oauth.AuthDataStore> authDataStoreProvider;
  // One builder for the life of the component; every Retrofit builder below is made over this same
  // object.
  private final Provider<okhttp3.OkHttpClient.Builder> okHttpClientBuilderProvider;
  // Unscoped, unlike the client builder beneath it.
  private final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;
  private final Provider<com.lanvonor.data.meal.RecordMealRarecoilApiService> recordMealRarecoilApiServiceProvider;
  private final Provider<com.lanvonor.data.meal.MealRemoteDataStore> mealRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.meal.MealSharedPreference> mealSharedPreferenceProvider;
  private final Provider<com.lanvonor.data.meal.MealLocalDataStore> mealLocalDataStoreProvider;
  private final Provider<com.lanvonor.domain.meal.UserMealRepository> userMealRepositoryProvider;
  private final Provider<com.lanvonor.domain.meal.UserMealPictureRepository> userMealPictureRepositoryProvider;
  // A single, so one scheduler object serves every use case and view model that takes one.
  private final Provider<com.lanvonor.domain.util.SchedulerProvider> schedulerProviderProvider;
  private final Provider<com.lanvonor.domain.meal.UserMealUseCase> userMealUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincTryApiService> fincTryApiServiceProvider;
  private final Provider<com.lanvonor.data.promotion.banner.PromotionBannerRemoteDataStore> promotionBannerRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.promotion.banner.PromotionBannerRepository> promotionBannerRepositoryProvider;
  private final Provider<com.lanvonor.domain.promotion.banner.PromotionBannerUseCase> promotionBannerUseCaseProvider;
  private final Provider<com.lanvonor.data.coupon.CouponApiService> couponApiServiceProvider;
  private final Provider<com.lanvonor.data.coupon.CouponCountRemoteDataStore> couponCountRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.coupon.CouponCountRepository> couponCountRepositoryProvider;
  private final Provider<co.jp.lanvonor.domain.coupon.CouponCountUseCase> couponCountUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincChatApiService> fincChatApiServiceProvider;
  private final Provider<com.lanvonor.data.fichat.ChatRoomListRemoteDataStore> chatRoomListRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.fichat.ChatRoomListRepository> chatRoomListRepositoryProvider;
  private final Provider<com.lanvonor.domain.fichat.ChatCountUseCase> chatCountUseCaseProvider;
  private final Provider<com.lanvonor.data.oauth.OAuthAuthenticationLocalDataStore> oAuthAuthenticationLocalDataStoreProvider;
  private final Provider<com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository> oAuthAuthenticationInfoRepositoryProvider;
  private final Provider<com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler> oAuthAuthenticationFlowHandlerProvider;
  private final Provider<com.lanvonor.data.step.GoogleFitStepRemoteDataStore> googleFitStepRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.step.GoogleFitStepRepositoryImpl> googleFitStepRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.step.GoogleFitStepRepository> googleFitStepRepositoryProvider;
  private final Provider<com.lanvonor.data.service.FincDietCoachApiService> fincDietCoachApiServiceProvider;
  private final Provider<com.lanvonor.data.step.GoogleFitStepPostRemoteDataStore> googleFitStepPostRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.step.GoogleFitStepPostRepositoryImpl> googleFitStepPostRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.step.GoogleFitStepPostRepository> googleFitStepPostRepositoryProvider;
  private final Provider<com.lanvonor.domain.step.FitnessApiHelper> fitnessApiHelperProvider;
  private final Provider<com.lanvonor.data.adviceengine.AdviceEngineApiService> adviceEngineApiServiceProvider;
  private final Provider<com.lanvonor.data.adviceengine.InformationViewRemoteDataStore> informationViewRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.popup.InformationViewRepository> informationViewRepositoryProvider;
  private final Provider<com.lanvonor.domain.popup.InformationViewUseCase> informationViewUseCaseProvider;
  private final Provider<co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository> popupNotificationRepositoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.MainViewModel> mainViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus> fincSmartScaleStatusProvider;
  private final Provider<jp.co.lanvonor.fincapp.utils.MeterRepositoryImpl> meterRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.yolanda.MeterRepository> meterRepositoryProvider;
  private final Provider<com.lanvonor.domain.yolanda.MeterUseCase> meterUseCaseProvider;
  private final Provider<com.lanvonor.data.review.ReviewTypeRemoteDataStore> reviewTypeRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.review.ReviewTypeRepository> reviewTypeRepositoryProvider;
  private final Provider<com.lanvonor.domain.review.ReviewTypeUseCase> reviewTypeUseCaseProvider;
  private final Provider<com.lanvonor.data.mission.MissionsCompleteFlagLocalDataStore.SharedPreference> missionsCompleteFlagLocalDataStoreSharedPreferenceProvider;
  private final Provider<com.lanvonor.data.mission.MissionsCompleteFlagLocalDataStore> missionsCompleteFlagLocalDataStoreProvider;
  private final Provider<com.lanvonor.data.mission.MissionCompleteFlagRepositoryImpl> missionCompleteFlagRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.mission.MissionCompleteFlagRepository> missionCompleteFlagRepositoryProvider;
  private final Provider<com.lanvonor.domain.mission.MissionCompleteFlagUseCase> missionCompleteFlagUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.MyPageViewModel> myPageViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationViewModel> oAuthAuthenticationViewModelProvider;
  private final Provider<com.lanvonor.data.featuredpage.FeaturedPageRemoteDataStore> featuredPageRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.featuredpage.FeaturedPageRepository> featuredPageRepositoryProvider;
  private final Provider<com.lanvonor.data.featuredpage.FeaturedPageUpdateAtDataStore> featuredPageUpdateAtDataStoreProvider;
  private final Provider<com.lanvonor.domain.featuredpage.FeaturedPageUpdateAtRepository> featuredPageUpdateAtRepositoryProvider;
  private final Provider<com.lanvonor.domain.featuredpage.FeaturedPageUseCase> featuredPageUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.featuredpage.FeaturedPageViewModel> featuredPageViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincSocialGroupApiService> fincSocialGroupApiServiceProvider;
  private final Provider<com.lanvonor.domain.socialgroup.SocialGroupRepository> socialGroupRepositoryProvider;
  private final Provider<com.lanvonor.domain.socialgroup.SocialGroupUseCase> socialGroupUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.ranking.RankingDetailViewModel> rankingDetailViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincAccountManagerApiService> withoutAccountFincAccountManagerApiServiceProvider;
  private final Provider<co.jp.lanvonor.data.oauth.OAuthRemoteDataStore> oAuthRemoteDataStoreProvider;
  private final Provider<co.jp.lanvonor.data.oauth.AuthorizingUseCase> authorizingUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenViewModel> authSamlTokenViewModelProvider;
  private final Provider<com.lanvonor.data.newchat.NewChatApiService> newChatApiServiceProvider;
  private final Provider<com.lanvonor.data.newchat.RoomMessageRepositoryImpl> roomMessageRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.newchat.RoomMessageRepository> roomMessageRepositoryProvider;
  private final Provider<com.lanvonor.domain.newchat.ChatImageDetailUseCase> chatImageDetailUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailViewModel> chatImageDetailViewModelProvider;
  private final Provider<co.jp.lanvonor.data.partners.FincPartnerApiService> fincPartnerApiServiceProvider;
  private final Provider<co.jp.lanvonor.data.partners.PartnersOAuthResultDataSource> partnersOAuthResultDataSourceProvider;
  private final Provider<com.lanvonor.domain.partners.PartnersRepository> partnersRepositoryProvider;
  private final Provider<com.lanvonor.domain.subscriptionStore.SubscriptionStoreUseCase> subscriptionStoreUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivityViewModel> subscriptionStoreActivityViewModelProvider;
  private final Provider<com.lanvonor.data.navigator.NavigatorInMemoryDataStore> navigatorInMemoryDataStoreProvider;
  private final Provider<com.lanvonor.data.navigator.NavigatorFilterInMemoryDataStore> navigatorFilterInMemoryDataStoreProvider;
  private final Provider<com.lanvonor.data.service.FincNavigatorApiService> fincNavigatorApiServiceProvider;
  private final Provider<com.lanvonor.data.navigator.NavigatorNetworkDataStore> navigatorNetworkDataStoreProvider;
  private final Provider<com.lanvonor.data.navigator.NavigatorFilterNetworkDataStore> navigatorFilterNetworkDataStoreProvider;
  private final Provider<com.lanvonor.data.navigator.NavigatorSharedPreferenceDataStore> navigatorSharedPreferenceDataStoreProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigatorRepository> navigatorRepositoryProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigatorUseCase> navigatorUseCaseProvider;
  private final Provider<co.jp.lanvonor.data.aws.FincAwsApiService> fincAwsApiServiceProvider;
  private final Provider<co.jp.lanvonor.domain.aws.adunit.AdUnitRepository> adUnitRepositoryProvider;
  private final Provider<com.lanvonor.domain.ads.BannerAdRequestUseCase> bannerAdRequestUseCaseProvider;
  private final Provider<android.app.Application> applicationProvider;
  private final Provider<com.lanvonor.data.me.RemoteMeDataStore> remoteMeDataStoreProvider;
  private final Provider<com.lanvonor.data.trial.UserTagsRemoteDataStore> userTagsRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.trial.TargetTagsRemoteDataStore> targetTagsRemoteDataStoreProvider;
  private final Provider<co.jp.lanvonor.domain.ads.NativeAdRepository> nativeAdRepositoryProvider;
  private final Provider<com.lanvonor.domain.nativeAd.NativeAdUseCase> nativeAdUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.notification.NotificationViewModel> notificationViewModelProvider;
  private final Provider<com.lanvonor.data.nec.lspfsvc.LspfSvcApiService> lspfSvcApiServiceProvider;
  private final Provider<com.lanvonor.domain.nec.lspfsvc.LspfSvcRepository> lspfSvcRepositoryProvider;
  private final Provider<com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase> lspfSvcUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcViewModel> necLspfSvcViewModelProvider;
  private final Provider<com.lanvonor.data.openid.OpenIdRemoteDataStore> openIdRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.openid.OpenIdRepository> openIdRepositoryProvider;
  private final Provider<com.lanvonor.domain.upgrade.AccountUpgradeUseCase> accountUpgradeUseCaseProvider;
  private final Provider<com.lanvonor.data.users.UsersAccountRemoteDataStore> usersAccountRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.users.UsersAccountRepository> usersAccountRepositoryProvider;
  private final Provider<com.lanvonor.domain.users.UsersAccountUseCase> usersAccountUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationViewModel> necLspfSvcAccountRegistrationViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewViewModel> notifyEmailVerificationWebViewViewModelProvider;
  private final Provider<com.lanvonor.data.nps.NpsRemoteDataStore> npsRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.nps.NpsRepository> npsRepositoryProvider;
  private final Provider<com.lanvonor.domain.nps.NpsUseCase> npsUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.appnps.NpsActivityViewModel> npsActivityViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareViewModel> groupInvitationShareViewModelProvider;
  private final Provider<com.lanvonor.data.grouper.GrouperGroupRemoteDataStore> grouperGroupRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.grouper.GrouperGroupRepository> grouperGroupRepositoryProvider;
  private final Provider<com.lanvonor.domain.grouper.GroupJoinUseCase> groupJoinUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.group.GroupJoinViewModel> groupJoinViewModelProvider;
  private final Provider<com.lanvonor.domain.grouper.GroupEntryUseCase> groupEntryUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.group.GroupEntryViewModel> groupEntryViewModelProvider;
  private final Provider<com.lanvonor.data.user.UserProfileRemoteDataStore> userProfileRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.users.UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<com.lanvonor.domain.common.AccountRepository> accountRepositoryProvider;
  private final Provider<com.lanvonor.domain.users.UserProfileUseCase> userProfileUseCaseProvider;
  private final Provider<com.lanvonor.domain.community.CommunityChatRoomListUseCase> communityChatRoomListUseCaseProvider;
  private final Provider<com.lanvonor.domain.fichat.ChatRoomListUseCase> chatRoomListUseCaseProvider;
  private final Provider<com.lanvonor.domain.fincrew.FincrewStatusRepository> fincrewStatusRepositoryProvider;
  private final Provider<com.lanvonor.domain.fincrew.FincrewTaskCountUseCase> fincrewTaskCountUseCaseProvider;
  private final Provider<com.lanvonor.data.nec.lspfsvc.MySpaceBannerRepositoryImpl> mySpaceBannerRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.nec.lspfsvc.MySpaceBannerRepository> mySpaceBannerRepositoryProvider;
  private final Provider<com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase> mySpaceBannerUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.myspace.MySpaceViewModel> mySpaceViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.PairingPromptViewModel> pairingPromptViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.PairingPopupViewModel> pairingPopupViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincTryApiWithFlowService> fincTryApiWithFlowServiceProvider;
  private final Provider<com.lanvonor.domain.weight.postweight.PostWeightBannerRepository> postWeightBannerRepositoryProvider;
  private final Provider<com.lanvonor.domain.weight.postweight.PostWeightBannerUseCase> postWeightBannerUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.weight.PostWeightViewModel> postWeightViewModelProvider;
  private final Provider<com.lanvonor.data.meal.myfood.MyFoodRemoteDataStore> myFoodRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.meal.myfood.MyFoodRegistrationItemRemoteDataStore> myFoodRegistrationItemRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.meal.myfood.MyFoodRepository> myFoodRepositoryProvider;
  private final Provider<com.lanvonor.domain.meal.myfood.MyFoodUseCase> myFoodUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListViewModel> myFoodListViewModelProvider;
  private final Provider<com.lanvonor.data.meal.settings.MealSettingsApiService> mealSettingsApiServiceProvider;
  private final Provider<com.lanvonor.data.meal.settings.MealSettingsRemoteDataStore> mealSettingsRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.meal.settings.MealSettingsRepository> mealSettingsRepositoryProvider;
  private final Provider<com.lanvonor.domain.meal.MealSettingsUseCase> mealSettingsUseCaseProvider;
  private final Provider<com.lanvonor.domain.meal.myfood.MyFoodButtonUseCase> myFoodButtonUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealViewModel> postUserMealViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mydata.step.StepListViewModel> stepListViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.report.ReportViewModel> reportViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUsersListViewModel> groupUsersListViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincOnboardingApiService> fincOnboardingApiServiceProvider;
  private final Provider<com.lanvonor.data.onboarding.OnboardingSceneRemoteDataStore> onboardingSceneRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.service.FincOnboardingApiWithFlowService> fincOnboardingApiWithFlowServiceProvider;
  private final Provider<com.lanvonor.domain.onboarding.OnboardingSceneRepository> onboardingSceneRepositoryProvider;
  private final Provider<com.lanvonor.domain.tutorial.TutorialUseCase> tutorialUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.tutorial.TutorialViewModel> tutorialViewModelProvider;
  private final Provider<com.lanvonor.data.program.FincMissionProgramApiService> fincMissionProgramApiServiceProvider;
  private final Provider<com.lanvonor.data.program.MissionProgramRemoteDataStore> missionProgramRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramSummaryListsRepository> missionProgramSummaryListsRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramTopUseCase> missionProgramTopUseCaseProvider;
  private final Provider<com.lanvonor.data.program.ShouldShowPopupSharedPreference> shouldShowPopupSharedPreferenceProvider;
  private final Provider<com.lanvonor.data.program.ShouldShowTutorialPopupLocalDataStore> shouldShowTutorialPopupLocalDataStoreProvider;
  private final Provider<com.lanvonor.data.program.ShouldShowTutorialPopupRepositoryImpl> shouldShowTutorialPopupRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.program.ShouldShowTutorialPopupRepository> shouldShowTutorialPopupRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.ShouldShowTutorialPopupUseCase> shouldShowTutorialPopupUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopViewModel> missionProgramTopViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogViewModel> tutorialSlideShowDialogViewModelProvider;
  private final Provider<com.lanvonor.data.program.MissionProgramWithDayActionListRemoteDataStore> missionProgramWithDayActionListRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramWithDayActionListRepository> missionProgramWithDayActionListRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramWithDayActionListUseCase> missionProgramWithDayActionListUseCaseProvider;
  private final Provider<com.lanvonor.data.program.ActionRemoteDataStore> actionRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.program.ActionRepositoryImpl> actionRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.program.ActionRepository> actionRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.AchieveActionUseCase> achieveActionUseCaseProvider;
  private final Provider<com.lanvonor.domain.program.AcceptActionRewardUseCase> acceptActionRewardUseCaseProvider;
  private final Provider<com.lanvonor.domain.program.QRCodeActionUseCase> qRCodeActionUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListViewModel> missionProgramWithDayActionListViewModelProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramDetailRepository> missionProgramDetailRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.MissionProgramDetailUseCase> missionProgramDetailUseCaseProvider;
  private final Provider<com.lanvonor.domain.program.DeliveredProgramIdRepository> deliveredProgramIdRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase> fetchDeliveredProgramIdUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.join.MissionProgramJoinAndMoveToProgramDetailViewModel> missionProgramJoinAndMoveToProgramDetailViewModelProvider;
  private final Provider<com.lanvonor.data.fichat.OldChatRoomListRemoteDataStore> oldChatRoomListRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.fichat.OldChatRoomListRepository> oldChatRoomListRepositoryProvider;
  private final Provider<com.lanvonor.domain.fichat.OldChatRoomListUseCase> oldChatRoomListUseCaseProvider;
  private final Provider<com.lanvonor.data.fichat.FiChatRarecoilApiService> fiChatRarecoilApiServiceProvider;
  private final Provider<com.lanvonor.data.fichat.FiChatRemoteDataStore> fiChatRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.fichat.ProfessionalRepository> professionalRepositoryProvider;
  private final Provider<com.lanvonor.domain.fichat.ProfessionalUseCase> professionalUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.chat.ChatRoomListViewModel> chatRoomListViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.popup.InformationViewManageViewModel> informationViewManageViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.point.PointDetailAndroidViewModel> pointDetailAndroidViewModelProvider;
  private final Provider<com.lanvonor.domain.appleSignIn.AppleSignInRepository> appleSignInRepositoryProvider;
  private final Provider<com.lanvonor.domain.appleSignIn.FetchUrlUseCase> fetchUrlUseCaseProvider;
  private final Provider<com.lanvonor.domain.appleSignIn.ValidateRedirectUrlUseCase> validateRedirectUrlUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivityViewModel> appleSignInActivityViewModelProvider;
  private final Provider<com.lanvonor.domain.openid.TwitterRepository> twitterRepositoryProvider;
  private final Provider<com.lanvonor.domain.openid.OpenIdUseCase> openIdUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingViewModel> snsSettingViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingViewModel> usersAccountSettingViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewViewModel> plusRebootLPWebViewViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormViewModel> accountUpgradeFormViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincLetterApiService> fincLetterApiServiceProvider;
  private final Provider<com.lanvonor.data.letter.LikeRemoteDataStore> likeRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.letter.LikeRepositoryImpl> likeRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.letter.LikeRepository> likeRepositoryProvider;
  private final Provider<com.lanvonor.domain.letter.FetchLikesUseCase> fetchLikesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.letter.LikeUserListViewModel> likeUserListViewModelProvider;
  private final Provider<com.lanvonor.data.letter.CommentRemoteDataStore> commentRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.letter.CommentRepository> commentRepositoryProvider;
  private final Provider<com.lanvonor.domain.letter.CommentUseCase> commentUseCaseProvider;
  private final Provider<com.lanvonor.data.letter.ReactionRemoteDataStore> reactionRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.letter.ReactionRepositoryImpl> reactionRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.letter.ReactionRepository> reactionRepositoryProvider;
  private final Provider<com.lanvonor.domain.letter.ReactionsUseCase> reactionsUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.letter.CommentViewModel> commentViewModelProvider;
  private final Provider<com.lanvonor.data.letter.LetterRemoteDataStore> letterRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.letter.LetterRepository> letterRepositoryProvider;
  private final Provider<com.lanvonor.domain.letter.LetterUseCase> letterUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.letter.LetterViewModel> letterViewModelProvider;
  private final Provider<com.lanvonor.domain.partners.PartnerServicePageRedirectUseCase> partnerServicePageRedirectUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectViewModel> partnerServicePageRedirectViewModelProvider;
  private final Provider<com.lanvonor.data.navigator.NavigationCategoryGroupRemoteDataStore> navigationCategoryGroupRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigationCategoryGroupRepository> navigationCategoryGroupRepositoryProvider;
  private final Provider<com.lanvonor.data.navigator.NavigationCategoryRemoteDataStore> navigationCategoryRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigationCategoryRepository> navigationCategoryRepositoryProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigationCategoryGroupUseCase> navigationCategoryGroupUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupViewModel> notificationSettingCategoryGroupViewModelProvider;
  private final Provider<com.lanvonor.domain.navigator.NavigationCategoryGroupsUseCase> navigationCategoryGroupsUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewModel> notificationSettingCategoryGroupsViewModelProvider;
  private final Provider<com.lanvonor.data.review.ReviewDialogVisibilityRemoteDataStore> reviewDialogVisibilityRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.review.ReviewMarkAsRequestedRepository> reviewMarkAsRequestedRepositoryProvider;
  private final Provider<com.lanvonor.domain.review.ReviewMarkAsRequestedUseCase> reviewMarkAsRequestedUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialogViewModel> promptReviewDialogViewModelProvider;
  private final Provider<com.lanvonor.domain.nativeAd.NativeAdListUseCase> nativeAdListUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationViewModel> menstruationViewModelProvider;
  private final Provider<com.lanvonor.data.weight.WeightApiService> weightApiServiceProvider;
  private final Provider<com.lanvonor.data.weight.WeightBannerRemoteDataStore> weightBannerRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.weight.WeightBannerRepository> weightBannerRepositoryProvider;
  private final Provider<com.lanvonor.domain.weight.WeightBannerUseCase> weightBannerUseCaseProvider;
  private final Provider<com.lanvonor.data.weight.BodyCompositionRemoteDataStore> bodyCompositionRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.weight.BodyCompositionRepository> bodyCompositionRepositoryProvider;
  private final Provider<com.lanvonor.domain.weight.BodyCompositionUseCase> bodyCompositionUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.weight.WeightsViewModel> weightsViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincFrontApiService> fincFrontApiServiceProvider;
  private final Provider<com.lanvonor.data.sleep.SleepManualRemoteDataStore> sleepManualRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepBoardRepository> sleepBoardRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepBoardUseCase> sleepBoardUseCaseProvider;
  private final Provider<com.lanvonor.data.sleep.SleepGoalGetUpTimeRemoteDataStore> sleepGoalGetUpTimeRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeRepository> sleepGoalGetUpTimeRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeUseCase> sleepGoalGetUpTimeUseCaseProvider;
  private final Provider<com.lanvonor.data.sleep.SleepDataSourceDataStore> sleepDataSourceDataStoreProvider;
  private final Provider<com.lanvonor.data.sleep.SleepVisibleDataSourceRemoteDataStore> sleepVisibleDataSourceRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesRepository> sleepVisibleDataSourcesRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesUseCase> sleepVisibleDataSourcesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewModel> sleepBoardViewModelProvider;
  private final Provider<com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore> stepDeviceSensorRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.step.StepRepository> stepRepositoryProvider;
  private final Provider<com.lanvonor.domain.step.StepUseCase> stepUseCaseProvider;
  private final Provider<com.lanvonor.data.step.StepUpdatedRemoteDateStore> stepUpdatedRemoteDateStoreProvider;
  private final Provider<com.lanvonor.domain.step.StepUpdatedAtRepository> stepUpdatedAtRepositoryProvider;
  private final Provider<com.lanvonor.domain.step.StepUpdatedAtUseCase> stepUpdatedAtUseCaseProvider;
  private final Provider<com.lanvonor.domain.step.StepNotificationSettingRepository> stepNotificationSettingRepositoryProvider;
  private final Provider<com.lanvonor.domain.step.DataLinkageDataSourceSelectionStatusRepository> dataLinkageDataSourceSelectionStatusRepositoryProvider;
  private final Provider<com.lanvonor.domain.step.OldStepNotificationStatusUseCase> oldStepNotificationStatusUseCaseProvider;
  private final Provider<com.lanvonor.data.users.AppVersionSharedPreferenceDataStore> appVersionSharedPreferenceDataStoreProvider;
  private final Provider<com.lanvonor.domain.users.UserAppVersionRepository> userAppVersionRepositoryProvider;
  private final Provider<com.lanvonor.domain.users.UserAppVersionUseCase> userAppVersionUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepRepositoryImpl> mypageStepRepositoryImplProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepsRepository> mypageStepsRepositoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.steps.StepViewModel> stepViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus> dataLinkageDataSourceSelectionStatusProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.all.AllDataViewModel> allDataViewModelProvider;
  private final Provider<com.lanvonor.data.meal.top.MealTopApiService> mealTopApiServiceProvider;
  private final Provider<com.lanvonor.data.meal.top.MealTopRemoteDataStore> mealTopRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.meal.top.IMealTopRepository> iMealTopRepositoryProvider;
  private final Provider<com.lanvonor.domain.meal.top.MealTopUseCase> mealTopUseCaseProvider;
  private final Provider<com.lanvonor.data.meal.mealAdvice.MealAdviceApiService> mealAdviceApiServiceProvider;
  private final Provider<com.lanvonor.data.meal.mealAdvice.MealAdviceRemoteDataStore> mealAdviceRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.meal.advice.IMealAdviceRepository> iMealAdviceRepositoryProvider;
  private final Provider<com.lanvonor.domain.meal.advice.MealAdvicesUseCase> mealAdvicesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealViewModel> userMealViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.meal.advice.AdviceNotificationContentViewModel> adviceNotificationContentViewModelProvider;
  private final Provider<com.lanvonor.data.lifelog.calorieconsumingactivity.RecordCalorieConsumingActivityRarecoilApiService> recordCalorieConsumingActivityRarecoilApiServiceProvider;
  private final Provider<com.lanvonor.data.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRemoteDataStore> userCalorieConsumingActivityRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository> userCalorieConsumingActivityRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivitiesUseCase> fetchUserCalorieConsumingActivitiesUseCaseProvider;
  private final Provider<com.lanvonor.data.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRemoteDataStore> favoriteCalorieConsumingActivityRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRepository> favoriteCalorieConsumingActivityRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase> fetchFavoriteCalorieConsumingActivitiesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesViewModel> calorieConsumingActivitiesViewModelProvider;
  private final Provider<com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityRemoteDataStore> calorieConsumingActivityRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityRepository> calorieConsumingActivityRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityUseCase> fetchCalorieConsumingActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateUserCalorieConsumingActivityUseCase> createUserCalorieConsumingActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase> favoriteCalorieConsumingActivityUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitViewModel> calorieConsumingActivitiesSubmitViewModelProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivityUseCase> fetchUserCalorieConsumingActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.UpdateUserCalorieConsumingActivityUseCase> updateUserCalorieConsumingActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyUserCalorieConsumingActivityUseCase> destroyUserCalorieConsumingActivityUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditViewModel> calorieConsumingActivitiesEditViewModelProvider;
  private final Provider<com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRemoteDataStore> calorieConsumingActivityCategoryRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRepository> calorieConsumingActivityCategoryRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase> fetchCalorieConsumingActivityCategoriesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesListViewModel> calorieConsumingActivitiesListViewModelProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyFavoriteCalorieConsumingActivityUseCase> destroyFavoriteCalorieConsumingActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.BulkUpdateFavoriteCalorieConsumingActivitiesUseCase> bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListViewModel> favoriteCalorieConsumingActivitiesListViewModelProvider;
  private final Provider<com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateFavoriteCalorieConsumingActivityUseCase> createFavoriteCalorieConsumingActivityUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesSelectViewModel> favoriteCalorieConsumingActivitiesSelectViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.apptop.AppTopViewModel> appTopViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.apptop.LoginFormViewModel> loginFormViewModelProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.coupon.CouponListViewModel> couponListViewModelProvider;
  private final Provider<com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore> subscriptionRemoteForMetisDataStoreProvider;
  private final Provider<com.lanvonor.data.fitStats.FitStatsAvailabilityRepositoryImpl> fitStatsAvailabilityRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.fitStats.FitStatsAvailabilityRepository> fitStatsAvailabilityRepositoryProvider;
  private final Provider<com.lanvonor.domain.fitStats.FitStatsUseCase> fitStatsUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.fitstats.FitStatsViewModel> fitStatsViewModelProvider;
  private final Provider<com.lanvonor.data.adviceagent.AdviceAgentApiService> adviceAgentApiServiceProvider;
  private final Provider<com.lanvonor.data.adviceagent.AdviceRemoteDataStore> adviceRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.adviceagent.AdviceAgentRepository> adviceAgentRepositoryProvider;
  private final Provider<com.lanvonor.data.adviceagent.AdviceAgentCheckLocalDataStore> adviceAgentCheckLocalDataStoreProvider;
  private final Provider<com.lanvonor.domain.adviceagent.AdviceAgentCheckRepository> adviceAgentCheckRepositoryProvider;
  private final Provider<com.lanvonor.domain.adviceagent.AdviceAgentUseCase> adviceAgentUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.adviceagent.AdviceAgentViewModel> adviceAgentViewModelProvider;
  private final Provider<co.jp.lanvonor.data.overflow.UsersRemoteDataStore> usersRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.menu.MenuApiService> menuApiServiceProvider;
  private final Provider<com.lanvonor.data.menu.MenuRemoteDataStore> menuRemoteDataStoreProvider;
  private final Provider<co.jp.lanvonor.data.overflow.BannerRemoteDataStore> bannerRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore> lspfConnectCheckDataStoreProvider;
  private final Provider<co.jp.lanvonor.domain.overflow.OtherMenuRepository> otherMenuRepositoryProvider;
  private final Provider<co.jp.lanvonor.domain.overflow.LoadMenuUseCase> loadMenuUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuViewModel> overflowMenuViewModelProvider;
  private final Provider<com.lanvonor.data.nec.HealthSimulationDataStore> healthSimulationDataStoreProvider;
  private final Provider<com.lanvonor.domain.nec.HealthSimulationRepository> healthSimulationRepositoryProvider;
  private final Provider<com.lanvonor.domain.nec.HealthSimulationUseCase> healthSimulationUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationViewModel> necHealthSimulationViewModelProvider;
  private final Provider<com.lanvonor.data.featuredpage.PickUpFeaturedPagesRemoteDataStore> pickUpFeaturedPagesRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.featuredpage.PickUpFeaturedPagesRepository> pickUpFeaturedPagesRepositoryProvider;
  private final Provider<com.lanvonor.domain.featuredpage.PickUpFeaturedPagesUseCase> pickUpFeaturedPagesUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincSubscriptionApiService> fincSubscriptionApiServiceProvider;
  private final Provider<com.lanvonor.data.subscription.SubscriptionRemoteDataStore> subscriptionRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.subscription.IPlusRebootSubscriptionAuthorityRepository> iPlusRebootSubscriptionAuthorityRepositoryProvider;
  private final Provider<com.lanvonor.domain.subscription.CheckUserPlusRebootSubscriptionAuthorityUseCase> checkUserPlusRebootSubscriptionAuthorityUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.trial.TryCategoryViewModel> tryCategoryViewModelProvider;
  private final Provider<com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchUseCase> plusRebootLaunchUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.subscription.plusReboot.PlusRebootLpLaunchViewModel> plusRebootLpLaunchViewModelProvider;
  private final Provider<com.lanvonor.data.service.FincMaintenanceStatusApiService> withoutHeaderFincMaintenanceStatusApiServiceProvider;
  private final Provider<com.lanvonor.data.maintenance.MaintenanceStatusRemoteDataStore> maintenanceStatusRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.maintenance.MaintenanceStatusRepository> maintenanceStatusRepositoryProvider;
  private final Provider<com.lanvonor.domain.maintenance.MaintenanceStatusUseCase> maintenanceStatusUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.launch.LaunchViewModel> launchViewModelProvider;
  // The one ViewModelFactory over the viewModels map; the same object is also handed out typed as
  // ViewModelProvider.Factory.
  private final Provider<jp.co.lanvonor.fincapp.di.ViewModelFactory> viewModelFactoryProvider;
  // Points at the same memoized factory as the field above; only the declared type differs.
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactoryProvider;
  // Reads the androidInjector field at get() time instead of capturing its value, because that
  // field is assigned as the constructor's last step.
  private final Provider<dagger.android.DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
  private final Provider<com.lanvonor.data.appnotification.AppNotificationDao> appNotificationDaoProvider;
  private final Provider<com.lanvonor.data.appnotification.AppNotificationLocalDataStore> appNotificationLocalDataStoreProvider;
  private final Provider<com.lanvonor.domain.appnotification.AppNotificationRepository> appNotificationRepositoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory> composeViewModelFactoryProvider;
  private final Provider<com.lanvonor.data.nec.HealthExamDataRemoteDataStore> healthExamDataRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.nec.HealthExamDataRepository> healthExamDataRepositoryProvider;
  private final Provider<com.lanvonor.domain.nec.HealthExamDataUseCase> healthExamDataUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataViewModel.Factory> necHealthExamDataViewModelFactoryProvider;
  private final Provider<com.lanvonor.data.program.ProgramPresentationRemoteDataStore> programPresentationRemoteDataStoreProvider;
  private final Provider<com.lanvonor.data.program.ProgramPresentationRepositoryImpl> programPresentationRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.program.ProgramPresentationRepository> programPresentationRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.FetchProgramPresentationUseCase> fetchProgramPresentationUseCaseProvider;
  private final Provider<com.lanvonor.data.program.ProgramChatRepositoryImpl> programChatRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.program.ProgramChatRepository> programChatRepositoryProvider;
  private final Provider<com.lanvonor.domain.program.FetchProgramChatUseCase> fetchProgramChatUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailViewModel.Factory> missionProgramDetailViewModelFactoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListViewModel.Factory> missionItemListViewModelFactoryProvider;
  private final Provider<com.lanvonor.data.newchat.RoomRepositoryImpl> roomRepositoryImplProvider;
  private final Provider<com.lanvonor.domain.newchat.RoomRepository> roomRepositoryProvider;
  private final Provider<com.lanvonor.domain.newchat.OpenedNewChatStrategy.Factory> openedNewChatStrategyFactoryProvider;
  private final Provider<com.lanvonor.domain.newchat.GetNewChatRoomStrategy.Factory> getNewChatRoomStrategyFactoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler.Factory> chatDefaultHandlerFactoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatViewModel.Factory> programChatViewModelFactoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListViewModel.Factory> programChatListViewModelFactoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessViewModel.Factory> missionProgramDetailPreprocessViewModelFactoryProvider;
  private final Provider<co.jp.lanvonor.data.oauth.AuthorizedEnvironment> authorizedEnvironmentProvider;
  private final Provider<com.lanvonor.data.service.FincSettingStepRankingService> fincSettingStepRankingServiceProvider;
  private final Provider<com.lanvonor.domain.settingstepranking.SettingStepRankingRepository> settingStepRankingRepositoryProvider;
  private final Provider<com.lanvonor.domain.settingstepranking.RxSettingStepRankingUseCase> rxSettingStepRankingUseCaseProvider;
  private final Provider<com.lanvonor.domain.nec.LspfAvailabilityRepository> lspfAvailabilityRepositoryProvider;
  private final Provider<com.lanvonor.domain.nec.LspfUseCase> lspfUseCaseProvider;
  private final Provider<com.lanvonor.domain.subscription.ISubscriptionRepository> iSubscriptionRepositoryProvider;
  private final Provider<com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase> checkSubscriptionProductPurchasableUseCaseProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.billing.BillingViewModel.Factory> billingViewModelFactoryProvider;
  private final Provider<com.lanvonor.data.onboarding.AppTopRemoteDataStore> appTopRemoteDataStoreProvider;
  private final Provider<com.lanvonor.domain.onboarding.AppTopRepository> appTopRepositoryProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel.Factory> tryDetailViewModelFactoryProvider;
  // A single; factory() hands this to the app.
  private final Provider<jp.co.lanvonor.fincapp.AppWorkerFactory> appWorkerFactoryProvider;
  private final Provider<com.lanvonor.data.service.FincChallengeApiService> fincChallengeApiServiceProvider;
  private final Provider<com.lanvonor.domain.pickupactivities.PickUpActivitiesRepository> pickUpActivitiesRepositoryProvider;
  private final Provider<com.lanvonor.domain.pickupactivities.PickUpActivitiesUseCase> pickUpActivitiesUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincHomeTopApiService> fincHomeTopApiServiceProvider;
  private final Provider<com.lanvonor.domain.hometop.HomeTopRepository> homeTopRepositoryProvider;
  private final Provider<com.lanvonor.domain.hometop.HomeTopUseCase> homeTopUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincRankStatusApiService> fincRankStatusApiServiceProvider;
  private final Provider<com.lanvonor.domain.rank.RankStatusRepository> rankStatusRepositoryProvider;
  private final Provider<com.lanvonor.domain.rank.RankStatusUseCase> rankStatusUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincHealthActivityApiService> fincHealthActivityApiServiceProvider;
  private final Provider<com.lanvonor.domain.healthactivity.HealthActivityRepository> healthActivityRepositoryProvider;
  private final Provider<com.lanvonor.domain.healthactivity.HealthActivityUseCase> healthActivityUseCaseProvider;
  private final Provider<com.lanvonor.data.service.FincMissionApiWithFlowService> fincMissionApiWithFlowServiceProvider;
  private final Provider<com.lanvonor.domain.milageactivity.MileageActivityRepository> mileageActivityRepositoryProvider;
  private final Provider<com.lanvonor.domain.mile.MileUseRepository> mileUseRepositoryProvider;
  private final Provider<com.lanvonor.domain.milageactivity.MileageActivityUseCase> mileageActivityUseCaseProvider;
  private final Provider<com.lanvonor.domain.step.StepNotificationStatusUseCase> stepNotificationStatusUseCaseProvider;
  // Unscoped: each get() constructs a new NavigationComposeModule.
  private final Provider<jp.co.lanvonor.fincapp.di.NavigationComposeModule> navigationComposeModuleProvider;
  private final Provider<jp.co.lanvonor.fincapp.ui.common.compose.NavigationCompose> navigationComposeProvider;
  private final Provider<com.lanvonor.domain.mile.MileTopUseCase> mileTopUseCaseProvider;
  private final Provider<com.lanvonor.domain.mile.MileNavigationItemRepository> mileNavigationItemRepositoryProvider;
  private final Provider<com.lanvonor.domain.mile.MileNavigationItemUseCase> mileNavigationItemUseCaseProvider;
  private final Provider<com.lanvonor.domain.mile.MileHistoryUseCase> mileHistoryUseCaseProvider;
  private final Provider<com.lanvonor.domain.mile.MileProductListUseCase> mileProductListUseCaseProvider;
  private final Provider<com.lanvonor.domain.ads.AdBannerUseCase> adBannerUseCaseProvider;
  private final Provider<com.lanvonor.domain.webview.WebViewRepository> webViewRepositoryProvider;
  private final Provider<com.lanvonor.domain.webview.WebViewUseCase> webViewUseCaseProvider;
  private final Provider<com.lanvonor.domain.settingstepranking.SettingStepRankingUseCase> settingStepRankingUseCaseProvider;
  private final Provider<com.lanvonor.domain.gacha.GachaRepository> gachaRepositoryProvider;
  private final Provider<com.lanvonor.domain.gacha.GachaTopUseCase> gachaTopUseCaseProvider;
  private final Provider<com.lanvonor.domain.lifelog.LifelogHistoryRepository> lifelogHistoryRepositoryProvider;
  private final Provider<com.lanvonor.domain.lifelog.LifelogHistoryUseCase> lifelogHistoryUseCaseProvider;

  // Private, so the anonymous builder's build() is the only way in, and build() has already
  // rejected a null application. A lambda body may read a final field only if it is definitely
  // assigned before the lambda, so each line can use only providers assigned above it. Moving a
  // line above one it reads does not compile. androidInjector is not final, so it escapes that
  // check and is read at call time instead.
  private AppComponentRoot(Application application) {
    // The field takes the same object the parameter holds. The lambdas below read the parameter,
    // which shadows the field inside this constructor.
    this.application = application;
    // Here application is the constructor parameter, captured as an effectively final local. It is
    // the same object as the field, so get() returns it without reading the field.
    contextProvider = () -> application;
    // The first single-wrapped binding: the lifelog service is built from the application context
    // on the first get() and reused after that. Its later readers are the meal remote store, the
    // step sensor store and the step updated-at store.
    fincLifelogApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincLifelogApiServiceFactory.provideFincLifelogApiService(contextProvider.get()));
    // Not wrapped in single, so each get() calls provideAccessTokenRepository again. Whether that
    // yields one shared object is up to the module method; this class caches nothing for it. Its
    // readers include the HTTP setup, the popup repository, the account repository, the web view
    // repository and many screens.
    accessTokenRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAccessTokenRepositoryFactory.provideAccessTokenRepository();
    // Same shape as the token repository: an argument-free module call on every get(). Its readers
    // include the client builder, the authorizing use case, the account repository, one worker
    // factory and many screens.
    authDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideDeviceAuthDataStoreFactory.provideDeviceAuthDataStore();
    // The shared HTTP setup. It is built once, on the first get(), from the context, the token
    // repository and the auth store. Those three providers are each called exactly once for it,
    // however many services later use the builder.
    okHttpClientBuilderProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(contextProvider.get(), accessTokenRepositoryProvider.get(), authDataStoreProvider.get()));
    // Not wrapped in single, so every get() calls provideRetrofitBuilder over the one shared
    // OkHttpClient.Builder. Each Retrofit-based service below asks for one at its own first get().
    // For example, the coupon and weight services come from separate Retrofit.Builder calls that
    // share the same client builder.
    retrofitBuilderProvider = () -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(okHttpClientBuilderProvider.get());
    // Built once from a single Retrofit.Builder call. Both the meal remote store and the my food
    // remote store then share this service object.
    recordMealRarecoilApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideRecordMealServiceFactory.provideRecordMealService(retrofitBuilderProvider.get()));
    // The remote meal store over the two meal services. Each get() calls the module again, but
    // both services beneath are singles, so every store made here wraps the same two service
    // objects.
    mealRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMealRemoteDataStoreFactory.provideMealRemoteDataStore(fincLifelogApiServiceProvider.get(), recordMealRarecoilApiServiceProvider.get());
    // Unscoped, but its only reader is the single local store on the next line, so
    // provideMealSharedPreference runs once per component.
    mealSharedPreferenceProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideMealSharedPreferenceFactory.provideMealSharedPreference(contextProvider.get());
    // A single, so the local meal store and the preference under it are made once and shared by
    // every userMealRepository built later.
    mealLocalDataStoreProvider = single(() -> jp.co.lanvonor.fincapp.di.LocalDataModule_ProvideMealLocalDataStoreFactory.provideMealLocalDataStore(mealSharedPreferenceProvider.get()));
    // The repository pairs a remote store from a fresh module call with the one shared local
    // store.
    userMealRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserMealRepositoryFactory.provideUserMealRepository(mealRemoteDataStoreProvider.get(), mealLocalDataStoreProvider.get());
    // Built from the context alone; it does not go through the Retrofit or OkHttp builders.
    userMealPictureRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserMealPictureRepositoryFactory.provideUserMealPictureRepository(contextProvider.get());
    // Built through the module's static INSTANCE and cached by single. The same scheduler object
    // reaches nearly every use case and view model below, even those that take it twice.
    schedulerProviderProvider = single(() -> jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.provideSchedulerProvider());
    // Each get() builds the use case over a freshly provided meal repository and picture
    // repository, while the scheduler is the shared one. MainViewModel, PostUserMealViewModel and
    // UserMealViewModel each pull a use case through this provider.
    userMealUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserMealUseCaseFactory.provideUserMealUseCase(userMealRepositoryProvider.get(), userMealPictureRepositoryProvider.get(), schedulerProviderProvider.get());
    // The try service is built from the context, not from a Retrofit builder. Its readers are the
    // promotion banner, featured page, user tags, target tags, health simulation, pick-up featured
    // pages and health exam stores.
    fincTryApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincTryApiServiceFactory.provideFincTryApiService(contextProvider.get()));
    // newInstance on a _Factory is a direct constructor call with no module method in between. The
    // try service it receives is the shared single.
    promotionBannerRemoteDataStoreProvider = () -> com.lanvonor.data.promotion.banner.PromotionBannerRemoteDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    // The module method returns the store typed as PromotionBannerRepository. homeTopUseCase later
    // reads this same provider as well.
    promotionBannerRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePromotionBannerRepositoryFactory.providePromotionBannerRepository(promotionBannerRemoteDataStoreProvider.get());
    // The repository plus the shared scheduler; only MainViewModel reads this use case.
    promotionBannerUseCaseProvider = () -> com.lanvonor.domain.promotion.banner.PromotionBannerUseCase_Factory.newInstance(promotionBannerRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built with a Retrofit builder, unlike the context-based try and chat services. It is a
    // single, so the Retrofit builder provider is asked only once for it.
    couponApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideCouponApiServiceFactory.provideCouponApiService(retrofitBuilderProvider.get()));
    couponCountRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideCouponCountRemoteDataStoreFactory.provideCouponCountRemoteDataStore(couponApiServiceProvider.get());
    couponCountRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCouponCountRepositoryFactory.provideCouponCountRepository(couponCountRemoteDataStoreProvider.get());
    // The coupon chain runs service, remote store, repository, use case. Only the service at the
    // bottom is cached, so each MainViewModel build makes fresh factory calls for the store, the
    // repository and the use case.
    couponCountUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCouponCountUseCaseFactory.provideCouponCountUseCase(couponCountRepositoryProvider.get(), schedulerProviderProvider.get());
    // The chat service is built from the context. The current and the old chat room list stores
    // both wrap it.
    fincChatApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincChatApiServiceFactory.provideFincChatApiService(contextProvider.get()));
    chatRoomListRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideChatRoomListRemoteDataStoreFactory.provideChatRoomListRemoteDataStore(fincChatApiServiceProvider.get());
    // This repository provider feeds three use cases: chat count here, plus community chat room
    // list and chat room list for MySpaceViewModel. Each of them calls it separately.
    chatRoomListRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideChatRoomListRepositoryFactory.provideChatRoomListRepository(chatRoomListRemoteDataStoreProvider.get());
    chatCountUseCaseProvider = () -> com.lanvonor.domain.fichat.ChatCountUseCase_Factory.newInstance(chatRoomListRepositoryProvider.get(), schedulerProviderProvider.get());
    // The OAuth info chain is built from the context only: local store, then info repository, then
    // flow handler. LaunchActivity also receives the info repository directly.
    oAuthAuthenticationLocalDataStoreProvider = () -> com.lanvonor.data.oauth.OAuthAuthenticationLocalDataStore_Factory.newInstance(contextProvider.get());
    oAuthAuthenticationInfoRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOAuthAuthenticationInfoRepositoryFactory.provideOAuthAuthenticationInfoRepository(oAuthAuthenticationLocalDataStoreProvider.get());
    // MainViewModel and OAuthAuthenticationViewModel each obtain a flow handler through their own
    // get() call; nothing here shares one instance between them.
    oAuthAuthenticationFlowHandlerProvider = () -> com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler_Factory.newInstance(oAuthAuthenticationInfoRepositoryProvider.get(), schedulerProviderProvider.get());
    // The step read side: a context-based remote store is wrapped by its Impl on the next line,
    // and the module narrows that Impl to the repository interface on the line after.
    googleFitStepRemoteDataStoreProvider = () -> com.lanvonor.data.step.GoogleFitStepRemoteDataStore_Factory.newInstance(contextProvider.get());
    googleFitStepRepositoryImplProvider = () -> com.lanvonor.data.step.GoogleFitStepRepositoryImpl_Factory.newInstance(googleFitStepRemoteDataStoreProvider.get());
    // The module method only narrows a freshly provided Impl to its interface type.
    googleFitStepRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGoogleFitStepRepositoryFactory.provideGoogleFitStepRepository(googleFitStepRepositoryImplProvider.get());
    // A single built from the context, and one of the most widely read bindings. It backs the step
    // post, review, OAuth, OpenId, account, NPS, profile, sleep source, step sensor, users and
    // review dialog stores. It is also read by AllDataViewModel, LoginFormViewModel and the
    // members of several screens.
    fincDietCoachApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincDietCoachServiceFactory.provideFincDietCoachService(contextProvider.get()));
    googleFitStepPostRemoteDataStoreProvider = () -> com.lanvonor.data.step.GoogleFitStepPostRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    googleFitStepPostRepositoryImplProvider = () -> com.lanvonor.data.step.GoogleFitStepPostRepositoryImpl_Factory.newInstance(googleFitStepPostRemoteDataStoreProvider.get());
    // The post side mirrors the read side: a store on the diet coach service, its Impl, then the
    // module's interface binding.
    googleFitStepPostRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGoogleFitPostRepositoryFactory.provideGoogleFitPostRepository(googleFitStepPostRepositoryImplProvider.get());
    // Joins the read repository, the post repository and the shared scheduler. MainViewModel,
    // LifeLogDataSourceSettingActivity and StepsFragment each get one through separate get()
    // calls.
    fitnessApiHelperProvider = () -> com.lanvonor.domain.step.FitnessApiHelper_Factory.newInstance(googleFitStepRepositoryProvider.get(), googleFitStepPostRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built with a Retrofit builder; its one reader is the popup-named remote store on the next
    // line.
    adviceEngineApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideAdviceEngineServiceFactory.provideAdviceEngineService(retrofitBuilderProvider.get()));
    informationViewRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvidePopupRemoteDataStoreFactory.providePopupRemoteDataStore(adviceEngineApiServiceProvider.get());
    // This repository also takes the token repository, which makes it the only link in this chain
    // that reaches the auth side.
    informationViewRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePopupRepositoryFactory.providePopupRepository(informationViewRemoteDataStoreProvider.get(), accessTokenRepositoryProvider.get());
    // One of the most widely shared inputs. Many view models and the home and mile top Compose
    // factories read it, each through its own get().
    informationViewUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePopupUseCaseFactory.providePopupUseCase(informationViewRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes no arguments. Every view model and Compose factory here that takes
    // informationViewUseCase takes this too, except TryCategoryViewModel.
    popupNotificationRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePopupNotificationRepositoryFactory.providePopupNotificationRepository();
    // Ten arguments, passed by position in the order of newInstance's parameters. contextProvider
    // supplies the Application here, not an Activity.
    mainViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.MainViewModel_Factory.newInstance(userMealUseCaseProvider.get(), promotionBannerUseCaseProvider.get(), couponCountUseCaseProvider.get(), chatCountUseCaseProvider.get(), schedulerProviderProvider.get(), contextProvider.get(), oAuthAuthenticationFlowHandlerProvider.get(), fitnessApiHelperProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get());
    // Scale status built from the context; its one reader is the meter Impl on the next line.
    fincSmartScaleStatusProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus_Factory.newInstance(contextProvider.get());
    // Built through AppRootModule's static INSTANCE from the context and a freshly provided scale
    // status on each get().
    meterRepositoryImplProvider = () -> jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.provideMeterRepositoryImpl(contextProvider.get(), fincSmartScaleStatusProvider.get());
    meterRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMeterRepositoryFactory.provideMeterRepository(meterRepositoryImplProvider.get());
    // The meter use case is read by MyPageViewModel and both pairing view models, each through its
    // own get().
    meterUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMeterUseCaseFactory.provideMeterUseCase(meterRepositoryProvider.get(), schedulerProviderProvider.get());
    // A review type store on the diet coach service. Its use case is read by the MyPage, Weights,
    // Step, UserMeal, AdviceNotificationContent and TryCategory view models.
    reviewTypeRemoteDataStoreProvider = () -> com.lanvonor.data.review.ReviewTypeRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    reviewTypeRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideReviewTypeRepositoryFactory.provideReviewTypeRepository(reviewTypeRemoteDataStoreProvider.get());
    reviewTypeUseCaseProvider = () -> com.lanvonor.domain.review.ReviewTypeUseCase_Factory.newInstance(reviewTypeRepositoryProvider.get(), schedulerProviderProvider.get());
    // The preference object for the mission flags, built from the context. The local store, Impl,
    // repository and use case are stacked on it over the next four lines.
    missionsCompleteFlagLocalDataStoreSharedPreferenceProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideMissionSharedPreferenceFactory.provideMissionSharedPreference(contextProvider.get());
    missionsCompleteFlagLocalDataStoreProvider = () -> com.lanvonor.data.mission.MissionsCompleteFlagLocalDataStore_Factory.newInstance(missionsCompleteFlagLocalDataStoreSharedPreferenceProvider.get());
    missionCompleteFlagRepositoryImplProvider = () -> com.lanvonor.data.mission.MissionCompleteFlagRepositoryImpl_Factory.newInstance(missionsCompleteFlagLocalDataStoreProvider.get());
    missionCompleteFlagRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMissionCompleteFlagRepositoryFactory.provideMissionCompleteFlagRepository(missionCompleteFlagRepositoryImplProvider.get());
    // Read by MyPageViewModel, TryCategoryViewModel and the TryDetail assisted factory. It is also
    // injected into the mission detail sheet, the mission list fragment, the present list and
    // TryCategoryFragment.
    missionCompleteFlagUseCaseProvider = () -> com.lanvonor.domain.mission.MissionCompleteFlagUseCase_Factory.newInstance(missionCompleteFlagRepositoryProvider.get(), schedulerProviderProvider.get());
    // Three use cases, none of them cached. Unlike most view models here, this one takes no
    // scheduler.
    myPageViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.MyPageViewModel_Factory.newInstance(meterUseCaseProvider.get(), reviewTypeUseCaseProvider.get(), missionCompleteFlagUseCaseProvider.get());
    // Takes the token repository directly, alongside the flow handler and the scheduler.
    oAuthAuthenticationViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationViewModel_Factory.newInstance(oAuthAuthenticationFlowHandlerProvider.get(), accessTokenRepositoryProvider.get(), schedulerProviderProvider.get());
    featuredPageRemoteDataStoreProvider = () -> com.lanvonor.data.featuredpage.FeaturedPageRemoteDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    featuredPageRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFeaturedPageRepositoryFactory.provideFeaturedPageRepository(featuredPageRemoteDataStoreProvider.get());
    // An updated-at store built from the context. Its repository is read both by the featured page
    // use case and by the pick-up featured pages use case.
    featuredPageUpdateAtDataStoreProvider = () -> com.lanvonor.data.featuredpage.FeaturedPageUpdateAtDataStore_Factory.newInstance(contextProvider.get());
    featuredPageUpdateAtRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFeaturedPageUpdateAtRepositoryFactory.provideFeaturedPageUpdateAtRepository(featuredPageUpdateAtDataStoreProvider.get());
    // Takes the remote repository, the updated-at repository and the scheduler.
    featuredPageUseCaseProvider = () -> com.lanvonor.domain.featuredpage.FeaturedPageUseCase_Factory.newInstance(featuredPageRepositoryProvider.get(), featuredPageUpdateAtRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the scheduler a second time, beside the use case that already holds one, through a
    // separate get() on the same single.
    featuredPageViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.featuredpage.FeaturedPageViewModel_Factory.newInstance(featuredPageUseCaseProvider.get(), schedulerProviderProvider.get());
    // A single built from the context. The social group repository and the grouper group store
    // both read it.
    fincSocialGroupApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincSocialGroupApiServiceFactory.provideFincSocialGroupApiService(contextProvider.get()));
    socialGroupRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSocialGroupRepositoryFactory.provideSocialGroupRepository(fincSocialGroupApiServiceProvider.get());
    // A use case without a scheduler; RankingDetailViewModel and GroupUsersListViewModel read it.
    socialGroupUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSocialGroupUseCaseFactory.provideSocialGroupUseCase(socialGroupRepositoryProvider.get());
    rankingDetailViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.ranking.RankingDetailViewModel_Factory.newInstance(socialGroupUseCaseProvider.get());
    // A separate single made by its own module method from the context. Only the OAuth remote
    // store reads it.
    withoutAccountFincAccountManagerApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincAccountManagerApiServiceWithoutHeaderFactory.provideFincAccountManagerApiServiceWithoutHeader(contextProvider.get()));
    // The OAuth remote store takes two services: the diet coach service and the account manager
    // service from the line above.
    oAuthRemoteDataStoreProvider = () -> co.jp.lanvonor.data.oauth.OAuthRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get(), withoutAccountFincAccountManagerApiServiceProvider.get());
    // Takes the scheduler, the auth store and the OAuth remote store. It is read by
    // AuthSamlTokenViewModel, the sign-in view model, LoginFormViewModel (three times) and
    // ConciergeChatFragment.
    authorizingUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAuthorizingUseCaseFactory.provideAuthorizingUseCase(schedulerProviderProvider.get(), authDataStoreProvider.get(), oAuthRemoteDataStoreProvider.get());
    authSamlTokenViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenViewModel_Factory.newInstance(authorizingUseCaseProvider.get());
    // A single built from the context. It backs the room message, program chat and room repository
    // Impls.
    newChatApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideNewChatServiceFactory.provideNewChatService(contextProvider.get()));
    roomMessageRepositoryImplProvider = () -> com.lanvonor.data.newchat.RoomMessageRepositoryImpl_Factory.newInstance(newChatApiServiceProvider.get());
    // The room message repository provider is also passed, as a provider, to the opened-chat
    // strategy factory further down.
    roomMessageRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNewChatRoomMessageRepositoryFactory.provideNewChatRoomMessageRepository(roomMessageRepositoryImplProvider.get());
    chatImageDetailUseCaseProvider = () -> com.lanvonor.domain.newchat.ChatImageDetailUseCase_Factory.newInstance(roomMessageRepositoryProvider.get(), schedulerProviderProvider.get());
    // The image detail view model takes one use case and nothing else.
    chatImageDetailViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailViewModel_Factory.newInstance(chatImageDetailUseCaseProvider.get());
    // The partner service is built from the context; the OAuth result source on the next line is
    // its only reader.
    fincPartnerApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincPartnerApiServiceFactory.provideFincPartnerApiService(contextProvider.get()));
    partnersOAuthResultDataSourceProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvidePartnersOAuthResultDataSourceFactory.providePartnersOAuthResultDataSource(fincPartnerApiServiceProvider.get());
    partnersRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePartnersRepositoryFactory.providePartnersRepository(partnersOAuthResultDataSourceProvider.get());
    // A use case over the partners repository. The page redirect use case further down reads the
    // same repository provider.
    subscriptionStoreUseCaseProvider = () -> com.lanvonor.domain.subscriptionStore.SubscriptionStoreUseCase_Factory.newInstance(partnersRepositoryProvider.get(), schedulerProviderProvider.get());
    subscriptionStoreActivityViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivityViewModel_Factory.newInstance(subscriptionStoreUseCaseProvider.get());
    // A no-argument in-memory store. This class does not cache it, so whether navigator
    // repositories share one store is up to the module method alone.
    navigatorInMemoryDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.InMemoryDataModule_ProvideNavigatorInMemoryDataStoreFactory.provideNavigatorInMemoryDataStore();
    navigatorFilterInMemoryDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.InMemoryDataModule_ProvideNavigatorFilterInMemoryDataStoreFactory.provideNavigatorFilterInMemoryDataStore();
    // One service shared by the notification network store, the filter network store and both
    // navigation category stores.
    fincNavigatorApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincNavigatorApiServiceFactory.provideFincNavigatorApiService(contextProvider.get()));
    navigatorNetworkDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideNotificationNetworkDataStoreFactory.provideNotificationNetworkDataStore(fincNavigatorApiServiceProvider.get());
    navigatorFilterNetworkDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideNavigatorFilterNetworkDataStoreFactory.provideNavigatorFilterNetworkDataStore(fincNavigatorApiServiceProvider.get());
    navigatorSharedPreferenceDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideNotificationSharedPreferenceDataStoreFactory.provideNotificationSharedPreferenceDataStore(contextProvider.get());
    // Six arguments, among them the scheduler, so this repository gets a scheduler of its own,
    // apart from the use case built on it.
    navigatorRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigatorRepositoryFactory.provideNavigatorRepository(navigatorInMemoryDataStoreProvider.get(), navigatorFilterInMemoryDataStoreProvider.get(), navigatorNetworkDataStoreProvider.get(), navigatorFilterNetworkDataStoreProvider.get(), schedulerProviderProvider.get(), navigatorSharedPreferenceDataStoreProvider.get());
    navigatorUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigatorUseCaseFactory.provideNavigatorUseCase(navigatorRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built from the context; the ad unit repository on the next line is its only reader.
    fincAwsApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincAwsServiceFactory.provideFincAwsService(contextProvider.get()));
    // Ad units feed the banner ad request use case, the native ad repository and the Compose ad
    // banner use case, each through separate get() calls.
    adUnitRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAdUnitRepositoryFactory.provideAdUnitRepository(fincAwsApiServiceProvider.get());
    // One of the most repeated inputs. The Menstruation and CalorieConsumingActivities view models
    // each take it twice, as two separate get() calls.
    bannerAdRequestUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideBannerAdRequestUseCaseFactory.provideBannerAdRequestUseCase(adUnitRepositoryProvider.get(), schedulerProviderProvider.get());
    // The Application-typed twin of contextProvider; both return the same object.
    applicationProvider = () -> application;
    // The first of three stores for the native ad repository: this one is on the diet coach
    // service, and the user and target tag stores use the try service.
    remoteMeDataStoreProvider = () -> com.lanvonor.data.me.RemoteMeDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    userTagsRemoteDataStoreProvider = () -> com.lanvonor.data.trial.UserTagsRemoteDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    targetTagsRemoteDataStoreProvider = () -> com.lanvonor.data.trial.TargetTagsRemoteDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    // Takes the context, the ad unit repository and the three stores above. MainActivity and
    // TryPartialContentListFragment also receive it directly.
    nativeAdRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNativeAdRepositoryFactory.provideNativeAdRepository(contextProvider.get(), adUnitRepositoryProvider.get(), remoteMeDataStoreProvider.get(), userTagsRemoteDataStoreProvider.get(), targetTagsRemoteDataStoreProvider.get());
    // The single-ad use case. The list use case further down wraps the same repository provider.
    nativeAdUseCaseProvider = () -> com.lanvonor.domain.nativeAd.NativeAdUseCase_Factory.newInstance(nativeAdRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the navigator use case, banner ad requests, the Application, native ads and the
    // scheduler, in that order.
    notificationViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.notification.NotificationViewModel_Factory.newInstance(navigatorUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), applicationProvider.get(), nativeAdUseCaseProvider.get(), schedulerProviderProvider.get());
    // A single built from the context. The lspf repository, the my space banner Impl and the
    // connect check store all read it.
    lspfSvcApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideLspfSvcApiServiceFactory.provideLspfSvcApiService(contextProvider.get()));
    lspfSvcRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLspfSvcRepositoryFactory.provideLspfSvcRepository(lspfSvcApiServiceProvider.get());
    lspfSvcUseCaseProvider = () -> com.lanvonor.domain.nec.lspfsvc.LspfSvcUseCase_Factory.newInstance(lspfSvcRepositoryProvider.get(), schedulerProviderProvider.get());
    necLspfSvcViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcViewModel_Factory.newInstance(lspfSvcUseCaseProvider.get());
    // The OpenId store sits on the diet coach service; the upgrade use case and the OpenId use
    // case build on its repository.
    openIdRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideOpenIdRemoteDataStoreFactory.provideOpenIdRemoteDataStore(fincDietCoachApiServiceProvider.get());
    openIdRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOpenIdRepositoryFactory.provideOpenIdRepository(openIdRemoteDataStoreProvider.get());
    // Takes the scheduler first, then the repository. It is read by the account registration and
    // upgrade form view models and by ConciergeChatFragment.
    accountUpgradeUseCaseProvider = () -> com.lanvonor.domain.upgrade.AccountUpgradeUseCase_Factory.newInstance(schedulerProviderProvider.get(), openIdRepositoryProvider.get());
    // Besides its own repository, the other-menu repository reads this store directly.
    usersAccountRemoteDataStoreProvider = () -> com.lanvonor.data.users.UsersAccountRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    usersAccountRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUsersAccountRepositoryFactory.provideUsersAccountRepository(usersAccountRemoteDataStoreProvider.get());
    // Read by the account registration and account setting view models and by the mile top and
    // mile product list Compose factories.
    usersAccountUseCaseProvider = () -> com.lanvonor.domain.users.UsersAccountUseCase_Factory.newInstance(usersAccountRepositoryProvider.get(), schedulerProviderProvider.get());
    necLspfSvcAccountRegistrationViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationViewModel_Factory.newInstance(accountUpgradeUseCaseProvider.get(), usersAccountUseCaseProvider.get());
    // Reads the same lspf use case provider as the lspf view model above it.
    notifyEmailVerificationWebViewViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewViewModel_Factory.newInstance(lspfSvcUseCaseProvider.get());
    npsRemoteDataStoreProvider = () -> com.lanvonor.data.nps.NpsRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    npsRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNpsRepositoryFactory.provideNpsRepository(npsRemoteDataStoreProvider.get());
    // The NPS chain runs store, repository, use case, then view model, with the scheduler added at
    // the use case.
    npsUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNpsUseCaseFactory.provideNpsUseCase(npsRepositoryProvider.get(), schedulerProviderProvider.get());
    npsActivityViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.appnps.NpsActivityViewModel_Factory.newInstance(npsUseCaseProvider.get());
    // newInstance takes no arguments.
    groupInvitationShareViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareViewModel_Factory.newInstance();
    // A grouper store on the social group service; both the join and entry use cases read its
    // repository.
    grouperGroupRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideGrouperGroupRemoteDataStoreFactory.provideGrouperGroupRemoteDataStore(fincSocialGroupApiServiceProvider.get());
    grouperGroupRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGrouperGroupRepositoryFactory.provideGrouperGroupRepository(grouperGroupRemoteDataStoreProvider.get());
    // The join use case takes the scheduler. The entry use case two lines down does not, though
    // both read the same repository provider.
    groupJoinUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGroupJoinUseCaseFactory.provideGroupJoinUseCase(grouperGroupRepositoryProvider.get(), schedulerProviderProvider.get());
    groupJoinViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.group.GroupJoinViewModel_Factory.newInstance(groupJoinUseCaseProvider.get());
    groupEntryUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGroupEntryUseCaseFactory.provideGroupEntryUseCase(grouperGroupRepositoryProvider.get());
    groupEntryViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.group.GroupEntryViewModel_Factory.newInstance(groupEntryUseCaseProvider.get());
    userProfileRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideUserProfileRemoteDataStoreFactory.provideUserProfileRemoteDataStore(fincDietCoachApiServiceProvider.get());
    userProfileRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserProfileRepositoryFactory.provideUserProfileRepository(userProfileRemoteDataStoreProvider.get());
    // The account repository is built from the auth store and the token repository. The profile
    // and OpenId use cases both read it.
    accountRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAccountRepositoryFactory.provideAccountRepository(authDataStoreProvider.get(), accessTokenRepositoryProvider.get());
    // Takes the profile repository, the account repository and the scheduler.
    userProfileUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserProfileUseCaseFactory.provideUserProfileUseCase(userProfileRepositoryProvider.get(), accountRepositoryProvider.get(), schedulerProviderProvider.get());
    communityChatRoomListUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCommunityChatRoomListUseCaseFactory.provideCommunityChatRoomListUseCase(chatRoomListRepositoryProvider.get(), schedulerProviderProvider.get());
    // Two use cases over the same chat room list repository provider, both read by
    // MySpaceViewModel.
    chatRoomListUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideChatRoomListUseCaseFactory.provideChatRoomListUseCase(chatRoomListRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built from the context alone; its task count use case adds the scheduler.
    fincrewStatusRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFincrewStatusRepositoryFactory.provideFincrewStatusRepository(contextProvider.get());
    fincrewTaskCountUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFincrewTaskCountUseCaseFactory.provideFincrewTaskCountUseCase(fincrewStatusRepositoryProvider.get(), schedulerProviderProvider.get());
    // An Impl on the lspf service, narrowed to its interface on the next line.
    mySpaceBannerRepositoryImplProvider = () -> com.lanvonor.data.nec.lspfsvc.MySpaceBannerRepositoryImpl_Factory.newInstance(lspfSvcApiServiceProvider.get());
    mySpaceBannerRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMySpaceBannerRepositoryFactory.provideMySpaceBannerRepository(mySpaceBannerRepositoryImplProvider.get());
    mySpaceBannerUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMySpaceBannerUseCaseFactory.provideMySpaceBannerUseCase(mySpaceBannerRepositoryProvider.get(), schedulerProviderProvider.get());
    // Gathers eight providers, with the Application first through applicationProvider.
    mySpaceViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.myspace.MySpaceViewModel_Factory.newInstance(applicationProvider.get(), userProfileUseCaseProvider.get(), communityChatRoomListUseCaseProvider.get(), chatRoomListUseCaseProvider.get(), fincrewTaskCountUseCaseProvider.get(), mySpaceBannerUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), schedulerProviderProvider.get());
    pairingPromptViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.PairingPromptViewModel_Factory.newInstance(meterUseCaseProvider.get());
    // Both pairing view models read the same meter use case provider, each through its own get().
    pairingPopupViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.PairingPopupViewModel_Factory.newInstance(meterUseCaseProvider.get());
    // A flow-style try service built with a Retrofit builder, separate from the context-based try
    // service. The post weight banner, mile navigation item and lifelog history repositories read
    // it.
    fincTryApiWithFlowServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincTryApiWithFlowServiceFactory.provideFincTryApiWithFlowService(retrofitBuilderProvider.get()));
    postWeightBannerRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePostWeightBannerRepositoryFactory.providePostWeightBannerRepository(fincTryApiWithFlowServiceProvider.get());
    postWeightBannerUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePostWeightBannerUseCaseFactory.providePostWeightBannerUseCase(postWeightBannerRepositoryProvider.get());
    postWeightViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.weight.PostWeightViewModel_Factory.newInstance(postWeightBannerUseCaseProvider.get());
    // The my food store reads the meal record service that the meal remote store also uses.
    myFoodRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMyFoodRemoteDataStoreFactory.provideMyFoodRemoteDataStore(recordMealRarecoilApiServiceProvider.get());
    // Takes no arguments.
    myFoodRegistrationItemRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMyFoodRegistrationItemRemoteStoreFactory.provideMyFoodRegistrationItemRemoteStore();
    // Combines both my food stores. MyFoodUseCase and MyFoodButtonUseCase each build over this
    // repository provider.
    myFoodRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMyFoodRepositoryFactory.provideMyFoodRepository(myFoodRemoteDataStoreProvider.get(), myFoodRegistrationItemRemoteDataStoreProvider.get());
    myFoodUseCaseProvider = () -> com.lanvonor.domain.meal.myfood.MyFoodUseCase_Factory.newInstance(myFoodRepositoryProvider.get(), schedulerProviderProvider.get());
    myFoodListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListViewModel_Factory.newInstance(myFoodUseCaseProvider.get());
    // Built once with a Retrofit builder; only the meal settings store reads it.
    mealSettingsApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideMealSettingMealServiceFactory.provideMealSettingMealService(retrofitBuilderProvider.get()));
    mealSettingsRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMealSettingsRemoteDataStoreFactory.provideMealSettingsRemoteDataStore(mealSettingsApiServiceProvider.get());
    mealSettingsRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealSettingsRepositoryFactory.provideMealSettingsRepository(mealSettingsRemoteDataStoreProvider.get());
    mealSettingsUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealSettingsUseCaseFactory.provideMealSettingsUseCase(mealSettingsRepositoryProvider.get(), schedulerProviderProvider.get());
    myFoodButtonUseCaseProvider = () -> com.lanvonor.domain.meal.myfood.MyFoodButtonUseCase_Factory.newInstance(myFoodRepositoryProvider.get(), schedulerProviderProvider.get());
    // Six arguments; the information view use case and the popup repository go in side by side.
    postUserMealViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealViewModel_Factory.newInstance(userMealUseCaseProvider.get(), mealSettingsUseCaseProvider.get(), myFoodButtonUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get());
    // Neither this view model nor the report view model on the next line takes any arguments.
    stepListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mydata.step.StepListViewModel_Factory.newInstance();
    reportViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.report.ReportViewModel_Factory.newInstance();
    groupUsersListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUsersListViewModel_Factory.newInstance(socialGroupUseCaseProvider.get());
    // Built from the context; the scene store and the app top store both read it.
    fincOnboardingApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincOnboardingApiServiceFactory.provideFincOnboardingApiService(contextProvider.get()));
    onboardingSceneRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideOnboardingSceneRemoteDataStoreFactory.provideOnboardingSceneRemoteDataStore(fincOnboardingApiServiceProvider.get());
    // A second onboarding service, built with a Retrofit builder. The scene repository takes both
    // onboarding services.
    fincOnboardingApiWithFlowServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincOnboardingApiWithFlowServiceFactory.provideFincOnboardingApiWithFlowService(retrofitBuilderProvider.get()));
    // Joins the context-based scene store with the flow service; TutorialUseCase builds on this
    // repository.
    onboardingSceneRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOnboardingSceneRepositoryFactory.provideOnboardingSceneRepository(onboardingSceneRemoteDataStoreProvider.get(), fincOnboardingApiWithFlowServiceProvider.get());
    tutorialUseCaseProvider = () -> com.lanvonor.domain.tutorial.TutorialUseCase_Factory.newInstance(onboardingSceneRepositoryProvider.get(), schedulerProviderProvider.get());
    // Passes the scheduler again, besides the one the use case already holds.
    tutorialViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.tutorial.TutorialViewModel_Factory.newInstance(tutorialUseCaseProvider.get(), schedulerProviderProvider.get());
    // A single built from the context. It backs the program, day action list, action and program
    // presentation stores.
    fincMissionProgramApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideMissionProgramServiceFactory.provideMissionProgramService(contextProvider.get()));
    missionProgramRemoteDataStoreProvider = () -> com.lanvonor.data.program.MissionProgramRemoteDataStore_Factory.newInstance(fincMissionProgramApiServiceProvider.get());
    // Built from the shared program store. The detail and delivered-id repositories below read the
    // same store provider.
    missionProgramSummaryListsRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMissionProgramRepositoryFactory.provideMissionProgramRepository(missionProgramRemoteDataStoreProvider.get());
    missionProgramTopUseCaseProvider = () -> com.lanvonor.domain.program.MissionProgramTopUseCase_Factory.newInstance(missionProgramSummaryListsRepositoryProvider.get(), schedulerProviderProvider.get());
    // The preference object for the tutorial popup flag, built from the context; four layers build
    // on it over the next lines.
    shouldShowPopupSharedPreferenceProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideShouldShowTutorialPopupLocalDataStoreFactory.provideShouldShowTutorialPopupLocalDataStore(contextProvider.get());
    shouldShowTutorialPopupLocalDataStoreProvider = () -> com.lanvonor.data.program.ShouldShowTutorialPopupLocalDataStore_Factory.newInstance(shouldShowPopupSharedPreferenceProvider.get());
    shouldShowTutorialPopupRepositoryImplProvider = () -> com.lanvonor.data.program.ShouldShowTutorialPopupRepositoryImpl_Factory.newInstance(shouldShowTutorialPopupLocalDataStoreProvider.get());
    shouldShowTutorialPopupRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideShouldShowTutorialPopupRepositoryFactory.provideShouldShowTutorialPopupRepository(shouldShowTutorialPopupRepositoryImplProvider.get());
    shouldShowTutorialPopupUseCaseProvider = () -> com.lanvonor.domain.program.ShouldShowTutorialPopupUseCase_Factory.newInstance(shouldShowTutorialPopupRepositoryProvider.get(), schedulerProviderProvider.get());
    // Six arguments with the scheduler first; banner ad requests go in last.
    missionProgramTopViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopViewModel_Factory.newInstance(schedulerProviderProvider.get(), missionProgramTopUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), shouldShowTutorialPopupUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get());
    // Takes no arguments.
    tutorialSlideShowDialogViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogViewModel_Factory.newInstance();
    missionProgramWithDayActionListRemoteDataStoreProvider = () -> com.lanvonor.data.program.MissionProgramWithDayActionListRemoteDataStore_Factory.newInstance(fincMissionProgramApiServiceProvider.get());
    // The module's today-actions method builds this repository over its own remote store.
    missionProgramWithDayActionListRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMissionProgramTodayActionsRepositoryFactory.provideMissionProgramTodayActionsRepository(missionProgramWithDayActionListRemoteDataStoreProvider.get());
    missionProgramWithDayActionListUseCaseProvider = () -> com.lanvonor.domain.program.MissionProgramWithDayActionListUseCase_Factory.newInstance(missionProgramWithDayActionListRepositoryProvider.get(), schedulerProviderProvider.get());
    actionRemoteDataStoreProvider = () -> com.lanvonor.data.program.ActionRemoteDataStore_Factory.newInstance(fincMissionProgramApiServiceProvider.get());
    // Wraps the action store in its Impl; the next line narrows it to ActionRepository.
    actionRepositoryImplProvider = () -> com.lanvonor.data.program.ActionRepositoryImpl_Factory.newInstance(actionRemoteDataStoreProvider.get());
    actionRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideProgramActionRepositoryFactory.provideProgramActionRepository(actionRepositoryImplProvider.get());
    // The achieve, accept-reward and QR code use cases all take the scheduler, then the action
    // repository, each through its own get(). The day action list view model and both program
    // detail assisted factories read all three.
    achieveActionUseCaseProvider = () -> com.lanvonor.domain.program.AchieveActionUseCase_Factory.newInstance(schedulerProviderProvider.get(), actionRepositoryProvider.get());
    acceptActionRewardUseCaseProvider = () -> com.lanvonor.domain.program.AcceptActionRewardUseCase_Factory.newInstance(schedulerProviderProvider.get(), actionRepositoryProvider.get());
    qRCodeActionUseCaseProvider = () -> com.lanvonor.domain.program.QRCodeActionUseCase_Factory.newInstance(schedulerProviderProvider.get(), actionRepositoryProvider.get());
    // Takes the day action list use case and the three action use cases.
    missionProgramWithDayActionListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListViewModel_Factory.newInstance(missionProgramWithDayActionListUseCaseProvider.get(), achieveActionUseCaseProvider.get(), acceptActionRewardUseCaseProvider.get(), qRCodeActionUseCaseProvider.get());
    // Reads the same program store as the summary lists repository.
    missionProgramDetailRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMissionProgramDetailRepositoryFactory.provideMissionProgramDetailRepository(missionProgramRemoteDataStoreProvider.get());
    // Read by the join view model directly, and as a provider by both program detail assisted
    // factories.
    missionProgramDetailUseCaseProvider = () -> com.lanvonor.domain.program.MissionProgramDetailUseCase_Factory.newInstance(missionProgramDetailRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built over the same shared program store once more.
    deliveredProgramIdRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideDeliveredProgramIdRepositoryFactory.provideDeliveredProgramIdRepository(missionProgramRemoteDataStoreProvider.get());
    // Takes the scheduler first. The preprocess assisted factory also reads this provider.
    fetchDeliveredProgramIdUseCaseProvider = () -> com.lanvonor.domain.program.FetchDeliveredProgramIdUseCase_Factory.newInstance(schedulerProviderProvider.get(), deliveredProgramIdRepositoryProvider.get());
    missionProgramJoinAndMoveToProgramDetailViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.program.join.MissionProgramJoinAndMoveToProgramDetailViewModel_Factory.newInstance(missionProgramDetailUseCaseProvider.get(), fetchDeliveredProgramIdUseCaseProvider.get());
    // The old chat store sits on the same chat service as the current room list store.
    oldChatRoomListRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideOldChatRoomListRemoteDataStoreFactory.provideOldChatRoomListRemoteDataStore(fincChatApiServiceProvider.get());
    oldChatRoomListRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOldChatRoomListRepositoryFactory.provideOldChatRoomListRepository(oldChatRoomListRemoteDataStoreProvider.get());
    // This use case takes no scheduler, unlike the professional use case a few lines down.
    oldChatRoomListUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOldChatRoomListUseCaseFactory.provideOldChatRoomListUseCase(oldChatRoomListRepositoryProvider.get());
    // Built once with a Retrofit builder; only the chat remote store on the next line reads it.
    fiChatRarecoilApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFiChatServiceFactory.provideFiChatService(retrofitBuilderProvider.get()));
    fiChatRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideFiChatRemoteDataStoreFactory.provideFiChatRemoteDataStore(fiChatRarecoilApiServiceProvider.get());
    professionalRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideProfessionalRepositoryFactory.provideProfessionalRepository(fiChatRemoteDataStoreProvider.get());
    professionalUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideProfessionalUseCaseFactory.provideProfessionalUseCase(professionalRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the old chat room list use case and the professional use case.
    chatRoomListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.chat.ChatRoomListViewModel_Factory.newInstance(oldChatRoomListUseCaseProvider.get(), professionalUseCaseProvider.get());
    // Takes the information view use case, the popup repository and the scheduler.
    informationViewManageViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.popup.InformationViewManageViewModel_Factory.newInstance(informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get());
    // Banner ad requests are its only dependency.
    pointDetailAndroidViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.point.PointDetailAndroidViewModel_Factory.newInstance(bannerAdRequestUseCaseProvider.get());
    // An argument-free repository; the fetch URL use case on the next line adds the scheduler.
    appleSignInRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAppleSignInRepositoryFactory.provideAppleSignInRepository();
    fetchUrlUseCaseProvider = () -> com.lanvonor.domain.appleSignIn.FetchUrlUseCase_Factory.newInstance(appleSignInRepositoryProvider.get(), schedulerProviderProvider.get());
    // The validator use case takes no arguments.
    validateRedirectUrlUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideValidateRedirectUrlUseCaseFactory.provideValidateRedirectUrlUseCase();
    // Takes the authorizing use case, the fetch URL use case and the validator.
    appleSignInActivityViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivityViewModel_Factory.newInstance(authorizingUseCaseProvider.get(), fetchUrlUseCaseProvider.get(), validateRedirectUrlUseCaseProvider.get());
    // An argument-free repository that the OpenId use case on the next line reads.
    twitterRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideTwitterRepositoryFactory.provideTwitterRepository();
    // Takes the OpenId repository, the repository above, the scheduler and the account repository.
    // The SNS setting, upgrade form and login form view models read it.
    openIdUseCaseProvider = () -> com.lanvonor.domain.openid.OpenIdUseCase_Factory.newInstance(openIdRepositoryProvider.get(), twitterRepositoryProvider.get(), schedulerProviderProvider.get(), accountRepositoryProvider.get());
    snsSettingViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingViewModel_Factory.newInstance(openIdUseCaseProvider.get());
    usersAccountSettingViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingViewModel_Factory.newInstance(usersAccountUseCaseProvider.get());
    // The scheduler is its only dependency.
    plusRebootLPWebViewViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewViewModel_Factory.newInstance(schedulerProviderProvider.get());
    // Takes the OpenId use case and the account upgrade use case.
    accountUpgradeFormViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormViewModel_Factory.newInstance(openIdUseCaseProvider.get(), accountUpgradeUseCaseProvider.get());
    // A single built from the context. It backs the like, comment, reaction and letter stores.
    fincLetterApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincLetterApiServiceFactory.provideFincLetterApiService(contextProvider.get()));
    likeRemoteDataStoreProvider = () -> com.lanvonor.data.letter.LikeRemoteDataStore_Factory.newInstance(fincLetterApiServiceProvider.get());
    likeRepositoryImplProvider = () -> com.lanvonor.data.letter.LikeRepositoryImpl_Factory.newInstance(likeRemoteDataStoreProvider.get());
    likeRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLetterLikeUserRepositoryFactory.provideLetterLikeUserRepository(likeRepositoryImplProvider.get());
    // Takes the scheduler first and the repository second; LikeUserListViewModel then passes the
    // scheduler again.
    fetchLikesUseCaseProvider = () -> com.lanvonor.domain.letter.FetchLikesUseCase_Factory.newInstance(schedulerProviderProvider.get(), likeRepositoryProvider.get());
    likeUserListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.letter.LikeUserListViewModel_Factory.newInstance(schedulerProviderProvider.get(), fetchLikesUseCaseProvider.get());
    commentRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideCommentRemoteDataStoreFactory.provideCommentRemoteDataStore(fincLetterApiServiceProvider.get());
    commentRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCommentRepositoryFactory.provideCommentRepository(commentRemoteDataStoreProvider.get());
    // The comment use case takes no scheduler.
    commentUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCommentUseCaseFactory.provideCommentUseCase(commentRepositoryProvider.get());
    reactionRemoteDataStoreProvider = () -> com.lanvonor.data.letter.ReactionRemoteDataStore_Factory.newInstance(fincLetterApiServiceProvider.get());
    reactionRepositoryImplProvider = () -> com.lanvonor.data.letter.ReactionRepositoryImpl_Factory.newInstance(reactionRemoteDataStoreProvider.get());
    reactionRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideReactionRepositoryFactory.provideReactionRepository(reactionRepositoryImplProvider.get());
    // The reactions use case is read by both the Comment and the Letter view models.
    reactionsUseCaseProvider = () -> com.lanvonor.domain.letter.ReactionsUseCase_Factory.newInstance(schedulerProviderProvider.get(), reactionRepositoryProvider.get());
    commentViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.letter.CommentViewModel_Factory.newInstance(commentUseCaseProvider.get(), reactionsUseCaseProvider.get());
    letterRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideLetterRemoteDataStoreFactory.provideLetterRemoteDataStore(fincLetterApiServiceProvider.get());
    letterRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLetterRepositoryFactory.provideLetterRepository(letterRemoteDataStoreProvider.get());
    letterUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLetterUseCaseFactory.provideLetterUseCase(letterRepositoryProvider.get());
    // The letter view model takes the Application as its first argument.
    letterViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.letter.LetterViewModel_Factory.newInstance(applicationProvider.get(), letterUseCaseProvider.get(), reactionsUseCaseProvider.get());
    // Reads the same partners repository provider as the subscription store use case.
    partnerServicePageRedirectUseCaseProvider = () -> com.lanvonor.domain.partners.PartnerServicePageRedirectUseCase_Factory.newInstance(schedulerProviderProvider.get(), partnersRepositoryProvider.get());
    partnerServicePageRedirectViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectViewModel_Factory.newInstance(partnerServicePageRedirectUseCaseProvider.get());
    // A category group store on the navigator service, one of four stores built on that service.
    navigationCategoryGroupRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideNavigationCategoriesRemoteDataStoreFactory.provideNavigationCategoriesRemoteDataStore(fincNavigatorApiServiceProvider.get());
    navigationCategoryGroupRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigationCategoryGroupRepositoryFactory.provideNavigationCategoryGroupRepository(navigationCategoryGroupRemoteDataStoreProvider.get());
    navigationCategoryRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideNavigationCategoryRemoteDataStoreFactory.provideNavigationCategoryRemoteDataStore(fincNavigatorApiServiceProvider.get());
    navigationCategoryRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigationCategoryRepositoryFactory.provideNavigationCategoryRepository(navigationCategoryRemoteDataStoreProvider.get());
    // Combines the group and category repositories with the scheduler. The groups use case below
    // reads only the group repository.
    navigationCategoryGroupUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigationCategoryGroupUseCaseFactory.provideNavigationCategoryGroupUseCase(navigationCategoryGroupRepositoryProvider.get(), navigationCategoryRepositoryProvider.get(), schedulerProviderProvider.get());
    notificationSettingCategoryGroupViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupViewModel_Factory.newInstance(navigationCategoryGroupUseCaseProvider.get());
    navigationCategoryGroupsUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigationCategoryGroupsUseCaseFactory.provideNavigationCategoryGroupsUseCase(navigationCategoryGroupRepositoryProvider.get(), schedulerProviderProvider.get());
    notificationSettingCategoryGroupsViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewModel_Factory.newInstance(navigationCategoryGroupsUseCaseProvider.get());
    reviewDialogVisibilityRemoteDataStoreProvider = () -> com.lanvonor.data.review.ReviewDialogVisibilityRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    // The review dialog chain runs store, repository, use case, then PromptReviewDialogViewModel,
    // with the store on the diet coach service.
    reviewMarkAsRequestedRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideReviewDialogVisibilityRepositoryFactory.provideReviewDialogVisibilityRepository(reviewDialogVisibilityRemoteDataStoreProvider.get());
    reviewMarkAsRequestedUseCaseProvider = () -> com.lanvonor.domain.review.ReviewMarkAsRequestedUseCase_Factory.newInstance(reviewMarkAsRequestedRepositoryProvider.get(), schedulerProviderProvider.get());
    promptReviewDialogViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialogViewModel_Factory.newInstance(reviewMarkAsRequestedUseCaseProvider.get());
    // Read by the Menstruation, SleepBoard, UserMeal and CalorieConsumingActivities view models
    // and by the home Compose factory.
    nativeAdListUseCaseProvider = () -> com.lanvonor.domain.nativeAd.NativeAdListUseCase_Factory.newInstance(nativeAdRepositoryProvider.get(), schedulerProviderProvider.get());
    // Six arguments, including two separate get() calls on banner ad requests.
    menstruationViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationViewModel_Factory.newInstance(nativeAdListUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get());
    // Built once with a Retrofit builder; the weight banner and body composition stores both read
    // it.
    weightApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideWeightServiceFactory.provideWeightService(retrofitBuilderProvider.get()));
    weightBannerRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideWeightBannerRemoteDataStoreFactory.provideWeightBannerRemoteDataStore(weightApiServiceProvider.get());
    weightBannerRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideWeightBannerRepositoryFactory.provideWeightBannerRepository(weightBannerRemoteDataStoreProvider.get());
    weightBannerUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideWeightBannerUseCaseFactory.provideWeightBannerUseCase(weightBannerRepositoryProvider.get(), schedulerProviderProvider.get());
    bodyCompositionRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideBodyCompositionRemoteDataStoreFactory.provideBodyCompositionRemoteDataStore(weightApiServiceProvider.get());
    bodyCompositionRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideBodyCompositionRepositoryFactory.provideBodyCompositionRepository(bodyCompositionRemoteDataStoreProvider.get());
    bodyCompositionUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideBodyCompositionUseCaseFactory.provideBodyCompositionUseCase(bodyCompositionRepositoryProvider.get(), schedulerProviderProvider.get());
    // Seven arguments, with the scheduler fourth; it also takes the review type use case.
    weightsViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.weight.WeightsViewModel_Factory.newInstance(weightBannerUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get(), bannerAdRequestUseCaseProvider.get(), bodyCompositionUseCaseProvider.get(), reviewTypeUseCaseProvider.get());
    // A single built from the context. The sleep manual, sleep goal, step sensor, metis
    // subscription and overflow banner stores read it, and so does PointDetailsFragment.
    fincFrontApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincFrontApiServiceFactory.provideFincFrontApiService(contextProvider.get()));
    // The sleep manual store takes the front service and the context.
    sleepManualRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideSleepManualRemoteDataStoreFactory.provideSleepManualRemoteDataStore(fincFrontApiServiceProvider.get(), contextProvider.get());
    sleepBoardRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSleepBoardRepositoryFactory.provideSleepBoardRepository(sleepManualRemoteDataStoreProvider.get());
    sleepBoardUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSleepBoardUseCaseFactory.provideSleepBoardUseCase(sleepBoardRepositoryProvider.get(), schedulerProviderProvider.get());
    // The get-up time store sits on the front service; its use case takes the repository first,
    // then the scheduler.
    sleepGoalGetUpTimeRemoteDataStoreProvider = () -> com.lanvonor.data.sleep.SleepGoalGetUpTimeRemoteDataStore_Factory.newInstance(fincFrontApiServiceProvider.get());
    sleepGoalGetUpTimeRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSleepGoalGetUpTimeRepositoryFactory.provideSleepGoalGetUpTimeRepository(sleepGoalGetUpTimeRemoteDataStoreProvider.get());
    sleepGoalGetUpTimeUseCaseProvider = () -> com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeUseCase_Factory.newInstance(sleepGoalGetUpTimeRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes no arguments.
    sleepDataSourceDataStoreProvider = () -> com.lanvonor.data.sleep.SleepDataSourceDataStore_Factory.newInstance();
    sleepVisibleDataSourceRemoteDataStoreProvider = () -> com.lanvonor.data.sleep.SleepVisibleDataSourceRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    // Pairs the argument-free store with the remote store on the diet coach service.
    sleepVisibleDataSourcesRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSleepVisibleDataSourcesRepositoryFactory.provideSleepVisibleDataSourcesRepository(sleepDataSourceDataStoreProvider.get(), sleepVisibleDataSourceRemoteDataStoreProvider.get());
    sleepVisibleDataSourcesUseCaseProvider = () -> com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesUseCase_Factory.newInstance(sleepVisibleDataSourcesRepositoryProvider.get(), schedulerProviderProvider.get());
    // Eight arguments with the scheduler first; they include banner requests and the native ad
    // list.
    sleepBoardViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewModel_Factory.newInstance(schedulerProviderProvider.get(), sleepBoardUseCaseProvider.get(), sleepGoalGetUpTimeUseCaseProvider.get(), sleepVisibleDataSourcesUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get());
    // Reads three services (front, diet coach and lifelog) plus the context, and feeds the step
    // repository.
    stepDeviceSensorRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideStepDeviceSensorRemoteDataStoreFactory.provideStepDeviceSensorRemoteDataStore(fincFrontApiServiceProvider.get(), fincDietCoachApiServiceProvider.get(), fincLifelogApiServiceProvider.get(), contextProvider.get());
    stepRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideStepSensorRepositoryFactory.provideStepSensorRepository(stepDeviceSensorRemoteDataStoreProvider.get());
    stepUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideStepUseCaseFactory.provideStepUseCase(stepRepositoryProvider.get(), schedulerProviderProvider.get());
    // The updated-at store sits on the lifelog service.
    stepUpdatedRemoteDateStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideStepUpdatedAtRemoteStoreFactory.provideStepUpdatedAtRemoteStore(fincLifelogApiServiceProvider.get());
    stepUpdatedAtRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideStepUpdatedAtRepositoryFactory.provideStepUpdatedAtRepository(stepUpdatedRemoteDateStoreProvider.get());
    stepUpdatedAtUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideStepUpdatedAtUseCaseFactory.provideStepUpdatedAtUseCase(stepUpdatedAtRepositoryProvider.get(), schedulerProviderProvider.get());
    // Both repositories here are built from the context. Both step notification status use cases
    // take this pair.
    stepNotificationSettingRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideStepNotificationRepositoryFactory.provideStepNotificationRepository(contextProvider.get());
    dataLinkageDataSourceSelectionStatusRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideDataLinkageDataSourceSelectionStatusRepositoryFactory.provideDataLinkageDataSourceSelectionStatusRepository(contextProvider.get());
    oldStepNotificationStatusUseCaseProvider = () -> com.lanvonor.domain.step.OldStepNotificationStatusUseCase_Factory.newInstance(schedulerProviderProvider.get(), stepNotificationSettingRepositoryProvider.get(), dataLinkageDataSourceSelectionStatusRepositoryProvider.get());
    // A preference store built from the context; the user app version repository and its use case
    // build on it.
    appVersionSharedPreferenceDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideStepShownSharedPreferenceDataStoreFactory.provideStepShownSharedPreferenceDataStore(contextProvider.get());
    userAppVersionRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserAppVersionRepositoryFactory.provideUserAppVersionRepository(appVersionSharedPreferenceDataStoreProvider.get());
    userAppVersionUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserAppVersionUseCaseFactory.provideUserAppVersionUseCase(userAppVersionRepositoryProvider.get(), schedulerProviderProvider.get());
    // An Impl from the UI package that takes no arguments.
    mypageStepRepositoryImplProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepRepositoryImpl_Factory.newInstance();
    mypageStepsRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMypageStepsRepositoryFactory.provideMypageStepsRepository(mypageStepRepositoryImplProvider.get());
    // Ten arguments; the scheduler comes sixth and the mypage step repository last.
    stepViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.steps.StepViewModel_Factory.newInstance(stepUseCaseProvider.get(), stepUpdatedAtUseCaseProvider.get(), oldStepNotificationStatusUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get(), reviewTypeUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), userAppVersionUseCaseProvider.get(), mypageStepsRepositoryProvider.get());
    // A status value from the shared preference module, not a repository; AllDataViewModel
    // receives it directly.
    dataLinkageDataSourceSelectionStatusProvider = () -> jp.co.lanvonor.fincapp.di.SharedPrefDataModule_ProvideDataLinkageDataSourceSelectionStatusFactory.provideDataLinkageDataSourceSelectionStatus(contextProvider.get());
    // Takes the diet coach service itself, not a store or a repository.
    allDataViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.all.AllDataViewModel_Factory.newInstance(fincDietCoachApiServiceProvider.get(), dataLinkageDataSourceSelectionStatusProvider.get(), schedulerProviderProvider.get());
    // Built once with a Retrofit builder; it backs the meal top chain over the next three lines.
    mealTopApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideMealTopServiceFactory.provideMealTopService(retrofitBuilderProvider.get()));
    mealTopRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMealTopRemoteDataStoreFactory.provideMealTopRemoteDataStore(mealTopApiServiceProvider.get());
    iMealTopRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealTopRepositoryFactory.provideMealTopRepository(mealTopRemoteDataStoreProvider.get());
    mealTopUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealTopUseCaseFactory.provideMealTopUseCase(iMealTopRepositoryProvider.get(), schedulerProviderProvider.get());
    // The meal advice service is built the same way; it backs the advice chain over the next three
    // lines.
    mealAdviceApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideMealsAdviceServiceFactory.provideMealsAdviceService(retrofitBuilderProvider.get()));
    mealAdviceRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMealAdviceRemoteDataStoreFactory.provideMealAdviceRemoteDataStore(mealAdviceApiServiceProvider.get());
    iMealAdviceRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealAdviceRepositoryFactory.provideMealAdviceRepository(mealAdviceRemoteDataStoreProvider.get());
    mealAdvicesUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMealAdvicesUseCaseFactory.provideMealAdvicesUseCase(iMealAdviceRepositoryProvider.get(), schedulerProviderProvider.get());
    // Nine arguments: meal top, advice, user meal, banner ads, native ad list, information view,
    // popup, scheduler and review type.
    userMealViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealViewModel_Factory.newInstance(mealTopUseCaseProvider.get(), mealAdvicesUseCaseProvider.get(), userMealUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), informationViewUseCaseProvider.get(), popupNotificationRepositoryProvider.get(), schedulerProviderProvider.get(), reviewTypeUseCaseProvider.get());
    // The review type use case is its only dependency.
    adviceNotificationContentViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.meal.advice.AdviceNotificationContentViewModel_Factory.newInstance(reviewTypeUseCaseProvider.get());
    // Built once with a Retrofit builder. The user, favorite, catalogue and category activity
    // stores all read it.
    recordCalorieConsumingActivityRarecoilApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideRecordCalorieConsumingActivityRarecoilApiServiceFactory.provideRecordCalorieConsumingActivityRarecoilApiService(retrofitBuilderProvider.get()));
    userCalorieConsumingActivityRemoteDataStoreProvider = () -> com.lanvonor.data.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRemoteDataStore_Factory.newInstance(recordCalorieConsumingActivityRarecoilApiServiceProvider.get());
    userCalorieConsumingActivityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideUserCalorieConsumingActivitiesRepositoryFactory.provideUserCalorieConsumingActivitiesRepository(userCalorieConsumingActivityRemoteDataStoreProvider.get());
    // Scheduler first, then the user activity repository.
    fetchUserCalorieConsumingActivitiesUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivitiesUseCase_Factory.newInstance(schedulerProviderProvider.get(), userCalorieConsumingActivityRepositoryProvider.get());
    favoriteCalorieConsumingActivityRemoteDataStoreProvider = () -> com.lanvonor.data.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRemoteDataStore_Factory.newInstance(recordCalorieConsumingActivityRarecoilApiServiceProvider.get());
    favoriteCalorieConsumingActivityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFavoriteCalorieConsumingActivityRepositoryFactory.provideFavoriteCalorieConsumingActivityRepository(favoriteCalorieConsumingActivityRemoteDataStoreProvider.get());
    fetchFavoriteCalorieConsumingActivitiesUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchFavoriteCalorieConsumingActivitiesUseCase_Factory.newInstance(favoriteCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    // Six arguments, including two separate get() calls on banner ad requests.
    calorieConsumingActivitiesViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesViewModel_Factory.newInstance(fetchUserCalorieConsumingActivitiesUseCaseProvider.get(), fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), nativeAdListUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), bannerAdRequestUseCaseProvider.get(), schedulerProviderProvider.get());
    calorieConsumingActivityRemoteDataStoreProvider = () -> com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityRemoteDataStore_Factory.newInstance(recordCalorieConsumingActivityRarecoilApiServiceProvider.get());
    calorieConsumingActivityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCalorieConsumingActivityRepositoryFactory.provideCalorieConsumingActivityRepository(calorieConsumingActivityRemoteDataStoreProvider.get());
    fetchCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityUseCase_Factory.newInstance(schedulerProviderProvider.get(), calorieConsumingActivityRepositoryProvider.get());
    // The create and favorite use cases below take their arguments in opposite orders.
    createUserCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateUserCalorieConsumingActivityUseCase_Factory.newInstance(userCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    favoriteCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityUseCase_Factory.newInstance(schedulerProviderProvider.get(), favoriteCalorieConsumingActivityRepositoryProvider.get());
    // Takes the fetch, create and favorite use cases.
    calorieConsumingActivitiesSubmitViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitViewModel_Factory.newInstance(fetchCalorieConsumingActivityUseCaseProvider.get(), createUserCalorieConsumingActivityUseCaseProvider.get(), favoriteCalorieConsumingActivityUseCaseProvider.get());
    fetchUserCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchUserCalorieConsumingActivityUseCase_Factory.newInstance(schedulerProviderProvider.get(), userCalorieConsumingActivityRepositoryProvider.get());
    updateUserCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.UpdateUserCalorieConsumingActivityUseCase_Factory.newInstance(userCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    destroyUserCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyUserCalorieConsumingActivityUseCase_Factory.newInstance(userCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the fetch, update, destroy and favorite use cases.
    calorieConsumingActivitiesEditViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditViewModel_Factory.newInstance(fetchUserCalorieConsumingActivityUseCaseProvider.get(), updateUserCalorieConsumingActivityUseCaseProvider.get(), destroyUserCalorieConsumingActivityUseCaseProvider.get(), favoriteCalorieConsumingActivityUseCaseProvider.get());
    calorieConsumingActivityCategoryRemoteDataStoreProvider = () -> com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRemoteDataStore_Factory.newInstance(recordCalorieConsumingActivityRarecoilApiServiceProvider.get());
    calorieConsumingActivityCategoryRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCalorieConsumingActivityCategoryRepositoryFactory.provideCalorieConsumingActivityCategoryRepository(calorieConsumingActivityCategoryRemoteDataStoreProvider.get());
    fetchCalorieConsumingActivityCategoriesUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.FetchCalorieConsumingActivityCategoriesUseCase_Factory.newInstance(schedulerProviderProvider.get(), calorieConsumingActivityCategoryRepositoryProvider.get());
    // The categories use case is its only dependency.
    calorieConsumingActivitiesListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesListViewModel_Factory.newInstance(fetchCalorieConsumingActivityCategoriesUseCaseProvider.get());
    destroyFavoriteCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.DestroyFavoriteCalorieConsumingActivityUseCase_Factory.newInstance(favoriteCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.BulkUpdateFavoriteCalorieConsumingActivitiesUseCase_Factory.newInstance(favoriteCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the favorite fetch, destroy and bulk update use cases.
    favoriteCalorieConsumingActivitiesListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListViewModel_Factory.newInstance(fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), destroyFavoriteCalorieConsumingActivityUseCaseProvider.get(), bulkUpdateFavoriteCalorieConsumingActivitiesUseCaseProvider.get());
    createFavoriteCalorieConsumingActivityUseCaseProvider = () -> com.lanvonor.domain.lifelog.calorieconsumingactivity.CreateFavoriteCalorieConsumingActivityUseCase_Factory.newInstance(favoriteCalorieConsumingActivityRepositoryProvider.get(), schedulerProviderProvider.get());
    // Takes the categories use case, the favorite fetch use case and the create-favorite use case.
    favoriteCalorieConsumingActivitiesSelectViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesSelectViewModel_Factory.newInstance(fetchCalorieConsumingActivityCategoriesUseCaseProvider.get(), fetchFavoriteCalorieConsumingActivitiesUseCaseProvider.get(), createFavoriteCalorieConsumingActivityUseCaseProvider.get());
    // Takes no arguments.
    appTopViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.apptop.AppTopViewModel_Factory.newInstance();
    // Receives the authorizing use case three times, each from a separate get() call, plus the
    // diet coach service itself.
    loginFormViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.apptop.LoginFormViewModel_Factory.newInstance(openIdUseCaseProvider.get(), schedulerProviderProvider.get(), authorizingUseCaseProvider.get(), authorizingUseCaseProvider.get(), authorizingUseCaseProvider.get(), fincDietCoachApiServiceProvider.get());
    // Takes no arguments.
    couponListViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.coupon.CouponListViewModel_Factory.newInstance();
    // A store on the front service. The fit stats Impl and the subscription authority repository
    // both read it.
    subscriptionRemoteForMetisDataStoreProvider = () -> com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore_Factory.newInstance(fincFrontApiServiceProvider.get());
    fitStatsAvailabilityRepositoryImplProvider = () -> com.lanvonor.data.fitStats.FitStatsAvailabilityRepositoryImpl_Factory.newInstance(subscriptionRemoteForMetisDataStoreProvider.get());
    fitStatsAvailabilityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFitStatsAvailabilityRepositoryFactory.provideFitStatsAvailabilityRepository(fitStatsAvailabilityRepositoryImplProvider.get());
    // SettingFragment also receives this use case directly.
    fitStatsUseCaseProvider = () -> com.lanvonor.domain.fitStats.FitStatsUseCase_Factory.newInstance(fitStatsAvailabilityRepositoryProvider.get(), schedulerProviderProvider.get());
    fitStatsViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.fitstats.FitStatsViewModel_Factory.newInstance(fitStatsUseCaseProvider.get());
    // Built once with a Retrofit builder. The remote store on the next line is made through
    // AppRootModule's INSTANCE.
    adviceAgentApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideAdviceAgentApiServiceFactory.provideAdviceAgentApiService(retrofitBuilderProvider.get()));
    adviceRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.provideAdviceRemoteDataStore(adviceAgentApiServiceProvider.get());
    adviceAgentRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAdviceAgentRepositoryFactory.provideAdviceAgentRepository(adviceRemoteDataStoreProvider.get());
    // A local check store built from the context through AppRootModule's INSTANCE.
    adviceAgentCheckLocalDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.provideAdviceAgentCheckLocalDataStore(contextProvider.get());
    adviceAgentCheckRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAdviceAgentCheckRepositoryFactory.provideAdviceAgentCheckRepository(adviceAgentCheckLocalDataStoreProvider.get());
    // Takes the scheduler, then the remote and the check repositories.
    adviceAgentUseCaseProvider = () -> com.lanvonor.domain.adviceagent.AdviceAgentUseCase_Factory.newInstance(schedulerProviderProvider.get(), adviceAgentRepositoryProvider.get(), adviceAgentCheckRepositoryProvider.get());
    adviceAgentViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.adviceagent.AdviceAgentViewModel_Factory.newInstance(adviceAgentUseCaseProvider.get());
    usersRemoteDataStoreProvider = () -> co.jp.lanvonor.data.overflow.UsersRemoteDataStore_Factory.newInstance(fincDietCoachApiServiceProvider.get());
    // Built once with a Retrofit builder; only the menu store reads it.
    menuApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideMenuServiceFactory.provideMenuService(retrofitBuilderProvider.get()));
    menuRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMenuRemoteDataStoreFactory.provideMenuRemoteDataStore(menuApiServiceProvider.get());
    bannerRemoteDataStoreProvider = () -> co.jp.lanvonor.data.overflow.BannerRemoteDataStore_Factory.newInstance(fincFrontApiServiceProvider.get());
    // A connect check store on the lspf service. The lspf availability repository reads it too.
    lspfConnectCheckDataStoreProvider = () -> com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore_Factory.newInstance(lspfSvcApiServiceProvider.get());
    // Six arguments: users, menu, context, banner, users account and connect check.
    otherMenuRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideOtherMenuRepositoryFactory.provideOtherMenuRepository(usersRemoteDataStoreProvider.get(), menuRemoteDataStoreProvider.get(), contextProvider.get(), bannerRemoteDataStoreProvider.get(), usersAccountRemoteDataStoreProvider.get(), lspfConnectCheckDataStoreProvider.get());
    loadMenuUseCaseProvider = () -> co.jp.lanvonor.domain.overflow.LoadMenuUseCase_Factory.newInstance(otherMenuRepositoryProvider.get(), schedulerProviderProvider.get());
    overflowMenuViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuViewModel_Factory.newInstance(loadMenuUseCaseProvider.get());
    // The health simulation store sits on the try service.
    healthSimulationDataStoreProvider = () -> com.lanvonor.data.nec.HealthSimulationDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    healthSimulationRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideHealthSimulationPathRepositoryFactory.provideHealthSimulationPathRepository(healthSimulationDataStoreProvider.get());
    healthSimulationUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideHealthSimulationPathUseCaseFactory.provideHealthSimulationPathUseCase(healthSimulationRepositoryProvider.get(), schedulerProviderProvider.get());
    necHealthSimulationViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationViewModel_Factory.newInstance(schedulerProviderProvider.get(), healthSimulationUseCaseProvider.get());
    pickUpFeaturedPagesRemoteDataStoreProvider = () -> com.lanvonor.data.featuredpage.PickUpFeaturedPagesRemoteDataStore_Factory.newInstance(fincTryApiServiceProvider.get());
    pickUpFeaturedPagesRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePickUpFeaturedPagesRepositoryFactory.providePickUpFeaturedPagesRepository(pickUpFeaturedPagesRemoteDataStoreProvider.get());
    // Reads the same updated-at repository provider as the featured page use case.
    pickUpFeaturedPagesUseCaseProvider = () -> com.lanvonor.domain.featuredpage.PickUpFeaturedPagesUseCase_Factory.newInstance(pickUpFeaturedPagesRepositoryProvider.get(), featuredPageUpdateAtRepositoryProvider.get(), schedulerProviderProvider.get());
    // A single built from the context; the subscription store reads it.
    fincSubscriptionApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincSubscriptionApiServiceFactory.provideFincSubscriptionApiService(contextProvider.get()));
    subscriptionRemoteDataStoreProvider = () -> com.lanvonor.data.subscription.SubscriptionRemoteDataStore_Factory.newInstance(fincSubscriptionApiServiceProvider.get());
    // Takes two stores: the subscription store and the metis store.
    iPlusRebootSubscriptionAuthorityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSubscriptionAuthorityRepositoryFactory.provideSubscriptionAuthorityRepository(subscriptionRemoteDataStoreProvider.get(), subscriptionRemoteForMetisDataStoreProvider.get());
    checkUserPlusRebootSubscriptionAuthorityUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideCheckUserSubscriptionAuthorityUseCaseFactory.provideCheckUserSubscriptionAuthorityUseCase(iPlusRebootSubscriptionAuthorityRepositoryProvider.get(), schedulerProviderProvider.get());
    // Seven arguments, with the context fourth.
    tryCategoryViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.trial.TryCategoryViewModel_Factory.newInstance(informationViewUseCaseProvider.get(), pickUpFeaturedPagesUseCaseProvider.get(), checkUserPlusRebootSubscriptionAuthorityUseCaseProvider.get(), contextProvider.get(), reviewTypeUseCaseProvider.get(), missionCompleteFlagUseCaseProvider.get(), schedulerProviderProvider.get());
    // The scheduler is its only dependency.
    plusRebootLaunchUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidePlusRebootLaunchUseCaseFactory.providePlusRebootLaunchUseCase(schedulerProviderProvider.get());
    plusRebootLpLaunchViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.subscription.plusReboot.PlusRebootLpLaunchViewModel_Factory.newInstance(plusRebootLaunchUseCaseProvider.get(), schedulerProviderProvider.get());
    // A single built from the context; the maintenance status chain over the next lines reads it.
    withoutHeaderFincMaintenanceStatusApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincStatusApiServiceWithoutHeaderFactory.provideFincStatusApiServiceWithoutHeader(contextProvider.get()));
    maintenanceStatusRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideMaintenanceStatusRemoteDataStoreFactory.provideMaintenanceStatusRemoteDataStore(withoutHeaderFincMaintenanceStatusApiServiceProvider.get());
    maintenanceStatusRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMaintenanceStatusRepositoryFactory.provideMaintenanceStatusRepository(maintenanceStatusRemoteDataStoreProvider.get());
    maintenanceStatusUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMaintenanceStatusUseCaseFactory.provideMaintenanceStatusUseCase(maintenanceStatusRepositoryProvider.get(), schedulerProviderProvider.get());
    // The maintenance status use case is its only dependency.
    launchViewModelProvider = () -> jp.co.lanvonor.fincapp.ui.launch.LaunchViewModel_Factory.newInstance(maintenanceStatusUseCaseProvider.get());
    // The lambda runs only on the first get(), so the factory is not built while the constructor
    // is still putting entries into viewModels. It is built then only if something asks for it
    // before those puts. It keeps the viewModels map object it is given.
    viewModelFactoryProvider = single(() -> new jp.co.lanvonor.fincapp.di.ViewModelFactory(viewModels));
    // The method reference binds to viewModelFactoryProvider as it is now. Both providers
    // therefore return the same memoized ViewModelFactory object.
    viewModelProviderFactoryProvider = viewModelFactoryProvider::get;
    // Returns whatever androidInjector holds at call time: null before the constructor's last
    // statement, and the dispatching injector after it.
    dispatchingAndroidInjectorProvider = () -> androidInjector;
    // Unscoped; each get() calls the module for a DAO from the context.
    appNotificationDaoProvider = () -> jp.co.lanvonor.fincapp.di.RoomDatabaseModule_ProvideAppNotificationDaoFactory.provideAppNotificationDao(contextProvider.get());
    // Wraps the DAO through AppRootModule's INSTANCE.
    appNotificationLocalDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.AppRootModule.INSTANCE.provideAppNotificationLocalDataStore(appNotificationDaoProvider.get());
    // MyFcmListenerService and MainActivity receive this repository directly.
    appNotificationRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAppNotificationRepositoryFactory.provideAppNotificationRepository(appNotificationLocalDataStoreProvider.get());
    // A single that takes the composeViewModels map, cast to raw, and the same ViewModelFactory
    // object as the view model injections.
    composeViewModelFactoryProvider = single(() -> new jp.co.lanvonor.fincapp.ui.common.compose.ComposeViewModelFactory((Map) composeViewModels, viewModelFactoryProvider.get()));
    healthExamDataRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideHealthExamDataRemoteDataStoreFactory.provideHealthExamDataRemoteDataStore(fincTryApiServiceProvider.get());
    healthExamDataRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideHealthExamDataRepositoryFactory.provideHealthExamDataRepository(healthExamDataRemoteDataStoreProvider.get());
    // Health exam chain: a store on the try service, then a repository, then a use case with the
    // scheduler.
    healthExamDataUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideHealthExamDataUseCaseFactory.provideHealthExamDataUseCase(healthExamDataRepositoryProvider.get(), schedulerProviderProvider.get());
    // The providers themselves go in, not their values, so the scheduler and the use case are
    // pulled each time the factory makes a view model.
    necHealthExamDataViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataViewModel_Factory.create(schedulerProviderProvider, healthExamDataUseCaseProvider));
    programPresentationRemoteDataStoreProvider = () -> com.lanvonor.data.program.ProgramPresentationRemoteDataStore_Factory.newInstance(fincMissionProgramApiServiceProvider.get());
    programPresentationRepositoryImplProvider = () -> com.lanvonor.data.program.ProgramPresentationRepositoryImpl_Factory.newInstance(programPresentationRemoteDataStoreProvider.get());
    programPresentationRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideProgramPresentationRepositoryFactory.provideProgramPresentationRepository(programPresentationRepositoryImplProvider.get());
    // Scheduler first, then the program presentation repository.
    fetchProgramPresentationUseCaseProvider = () -> com.lanvonor.domain.program.FetchProgramPresentationUseCase_Factory.newInstance(schedulerProviderProvider.get(), programPresentationRepositoryProvider.get());
    // The program chat Impl sits on the new chat service.
    programChatRepositoryImplProvider = () -> com.lanvonor.data.program.ProgramChatRepositoryImpl_Factory.newInstance(newChatApiServiceProvider.get());
    programChatRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideProgramChatRepositoryFactory.provideProgramChatRepository(programChatRepositoryImplProvider.get());
    fetchProgramChatUseCaseProvider = () -> com.lanvonor.domain.program.FetchProgramChatUseCase_Factory.newInstance(schedulerProviderProvider.get(), programChatRepositoryProvider.get());
    // Six providers: detail, presentation, accept reward, achieve, program chat and QR code. Each
    // is pulled when the factory makes a view model.
    missionProgramDetailViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailViewModel_Factory.create(missionProgramDetailUseCaseProvider, fetchProgramPresentationUseCaseProvider, acceptActionRewardUseCaseProvider, achieveActionUseCaseProvider, fetchProgramChatUseCaseProvider, qRCodeActionUseCaseProvider));
    // The four providers it takes also feed the detail factory above.
    missionItemListViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListViewModel_Factory.create(missionProgramDetailUseCaseProvider, acceptActionRewardUseCaseProvider, achieveActionUseCaseProvider, qRCodeActionUseCaseProvider));
    roomRepositoryImplProvider = () -> com.lanvonor.data.newchat.RoomRepositoryImpl_Factory.newInstance(newChatApiServiceProvider.get());
    // The room repository sits on the new chat service.
    roomRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNewChatRoomRepositoryFactory.provideNewChatRoomRepository(roomRepositoryImplProvider.get());
    // The opened-chat strategy factory keeps the scheduler and room message providers and pulls
    // them when it makes a strategy.
    openedNewChatStrategyFactoryProvider = com.lanvonor.domain.newchat.OpenedNewChatStrategy_Factory_Impl.create(com.lanvonor.domain.newchat.OpenedNewChatStrategy_Factory.create(schedulerProviderProvider, roomMessageRepositoryProvider));
    // Takes the room repository provider and the strategy factory provider from the line above, so
    // one assisted factory is nested inside another.
    getNewChatRoomStrategyFactoryProvider = com.lanvonor.domain.newchat.GetNewChatRoomStrategy_Factory_Impl.create(com.lanvonor.domain.newchat.GetNewChatRoomStrategy_Factory.create(roomRepositoryProvider, openedNewChatStrategyFactoryProvider));
    // Takes the Application provider and the room strategy factory provider.
    chatDefaultHandlerFactoryProvider = jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.newchat.ChatDefaultHandler_Factory.create(applicationProvider, getNewChatRoomStrategyFactoryProvider));
    // Built on the handler factory. Both the group chat and the support chat fragments receive it.
    programChatViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatViewModel_Factory.create(chatDefaultHandlerFactoryProvider));
    // The program chat use case provider is its only input.
    programChatListViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListViewModel_Factory.create(fetchProgramChatUseCaseProvider));
    // The delivered-id use case provider is its only input.
    missionProgramDetailPreprocessViewModelFactoryProvider = jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessViewModel_Factory.create(fetchDeliveredProgramIdUseCaseProvider));
    // Takes no arguments. The web view screens and the concierge and setting activities receive
    // it.
    authorizedEnvironmentProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAuthorizedEnvironmentFactory.provideAuthorizedEnvironment();
    // Built once with a Retrofit builder. Both the Rx and the plain step ranking use cases read
    // its repository.
    fincSettingStepRankingServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincSettingStepRankingApiServiceFactory.provideFincSettingStepRankingApiService(retrofitBuilderProvider.get()));
    settingStepRankingRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSettingStepRankingRepositoryFactory.provideSettingStepRankingRepository(fincSettingStepRankingServiceProvider.get());
    rxSettingStepRankingUseCaseProvider = () -> com.lanvonor.domain.settingstepranking.RxSettingStepRankingUseCase_Factory.newInstance(settingStepRankingRepositoryProvider.get(), schedulerProviderProvider.get());
    lspfAvailabilityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLspfAvailabilityRepositoryFactory.provideLspfAvailabilityRepository(lspfConnectCheckDataStoreProvider.get());
    // SettingFragment receives this use case directly.
    lspfUseCaseProvider = () -> com.lanvonor.domain.nec.LspfUseCase_Factory.newInstance(lspfAvailabilityRepositoryProvider.get(), schedulerProviderProvider.get());
    iSubscriptionRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(subscriptionRemoteDataStoreProvider.get());
    // BillingActivity receives this use case directly, alongside its view model factory.
    checkSubscriptionProductPurchasableUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideFetchSubscriptionProductsUseCaseFactory.provideFetchSubscriptionProductsUseCase(iSubscriptionRepositoryProvider.get(), schedulerProviderProvider.get());
    // Not a single, so every get() makes a new assisted factory that holds the two providers and
    // pulls them only when it creates a view model.
    billingViewModelFactoryProvider = () -> new jp.co.lanvonor.fincapp.ui.billing.BillingViewModel_AssistedFactory(checkSubscriptionProductPurchasableUseCaseProvider, schedulerProviderProvider);
    appTopRemoteDataStoreProvider = () -> jp.co.lanvonor.fincapp.di.NetworkDataModule_ProvideAppTopRemoteDataStoreFactory.provideAppTopRemoteDataStore(fincOnboardingApiServiceProvider.get());
    // AppTopActivity receives this repository directly.
    appTopRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideAppTopRepositoryFactory.provideAppTopRepository(appTopRemoteDataStoreProvider.get());
    // Makes a new assisted factory on each get(). TryDetailActivity and TryDetailFragment each
    // receive their own.
    tryDetailViewModelFactoryProvider = () -> new jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailViewModel_AssistedFactory(missionCompleteFlagUseCaseProvider, bannerAdRequestUseCaseProvider, schedulerProviderProvider);
    // A single over the workers map; factory() returns this same object every time.
    appWorkerFactoryProvider = single(() -> new jp.co.lanvonor.fincapp.AppWorkerFactory(workers));
    fincChallengeApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincChallengeApiServiceFactory.provideFincChallengeApiService(retrofitBuilderProvider.get()));
    pickUpActivitiesRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideChallengeRepositoryFactory.provideChallengeRepository(fincChallengeApiServiceProvider.get());
    // A use case without a scheduler; the home Compose factory reads it.
    pickUpActivitiesUseCaseProvider = () -> com.lanvonor.domain.pickupactivities.PickUpActivitiesUseCase_Factory.newInstance(pickUpActivitiesRepositoryProvider.get());
    fincHomeTopApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincLifelogSummaryApiServiceFactory.provideFincLifelogSummaryApiService(retrofitBuilderProvider.get()));
    homeTopRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLifelogSummaryRepositoryFactory.provideLifelogSummaryRepository(fincHomeTopApiServiceProvider.get());
    // Also reads the promotion banner repository provider from the chain near the top.
    homeTopUseCaseProvider = () -> com.lanvonor.domain.hometop.HomeTopUseCase_Factory.newInstance(homeTopRepositoryProvider.get(), promotionBannerRepositoryProvider.get());
    fincRankStatusApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincRankStatusApiServiceFactory.provideFincRankStatusApiService(retrofitBuilderProvider.get()));
    rankStatusRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideRankStatusRepositoryFactory.provideRankStatusRepository(fincRankStatusApiServiceProvider.get());
    // The home and health activity Compose factories read this use case. The rank status
    // repository under it also feeds the mile top use case.
    rankStatusUseCaseProvider = () -> com.lanvonor.domain.rank.RankStatusUseCase_Factory.newInstance(rankStatusRepositoryProvider.get());
    fincHealthActivityApiServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincHealthActivityApiServiceFactory.provideFincHealthActivityApiService(retrofitBuilderProvider.get()));
    healthActivityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideHealthActivityRepositoryFactory.provideHealthActivityRepository(fincHealthActivityApiServiceProvider.get());
    // The home and health activity Compose factories read this use case.
    healthActivityUseCaseProvider = () -> com.lanvonor.domain.healthactivity.HealthActivityUseCase_Factory.newInstance(healthActivityRepositoryProvider.get());
    // Built once with a Retrofit builder. The mileage, mile use and gacha repositories read it.
    fincMissionApiWithFlowServiceProvider = single(() -> jp.co.lanvonor.fincapp.di.ApiServiceModule_ProvideFincMissionApiWithFlowServiceFactory.provideFincMissionApiWithFlowService(retrofitBuilderProvider.get()));
    mileageActivityRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileageActivityRepositoryFactory.provideMileageActivityRepository(fincMissionApiWithFlowServiceProvider.get());
    mileUseRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileUseTopRepositoryFactory.provideMileUseTopRepository(fincMissionApiWithFlowServiceProvider.get());
    // Takes two repositories; the home and mileage activity Compose factories read it.
    mileageActivityUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidesMileageActivityUseCaseFactory.providesMileageActivityUseCase(mileageActivityRepositoryProvider.get(), mileUseRepositoryProvider.get());
    // Reads the same pair of repositories as the other step notification status use case.
    stepNotificationStatusUseCaseProvider = () -> com.lanvonor.domain.step.StepNotificationStatusUseCase_Factory.newInstance(stepNotificationSettingRepositoryProvider.get(), dataLinkageDataSourceSelectionStatusRepositoryProvider.get());
    navigationComposeModuleProvider = () -> new jp.co.lanvonor.fincapp.di.NavigationComposeModule();
    // Each get() creates a new module object and calls provideComposeNavigator on it. The home,
    // mile nav host and step ranking factories read this provider.
    navigationComposeProvider = () -> jp.co.lanvonor.fincapp.di.NavigationComposeModule_ProvideComposeNavigatorFactory.provideComposeNavigator(navigationComposeModuleProvider.get());
    // Takes the mile use repository and the rank status repository.
    mileTopUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileTopUseCaseFactory.provideMileTopUseCase(mileUseRepositoryProvider.get(), rankStatusRepositoryProvider.get());
    mileNavigationItemRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideNavigationItemRepositoryFactory.provideNavigationItemRepository(fincTryApiWithFlowServiceProvider.get());
    mileNavigationItemUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileNavigationItemUseCaseFactory.provideMileNavigationItemUseCase(mileNavigationItemRepositoryProvider.get());
    mileHistoryUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileHistoryUseCaseFactory.provideMileHistoryUseCase(mileUseRepositoryProvider.get());
    mileProductListUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideMileProductListUseCaseFactory.provideMileProductListUseCase(mileUseRepositoryProvider.get());
    // The ad unit repository is its only input; the Compose ad banner factory reads it.
    adBannerUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideBannerAdUseCaseFactory.provideBannerAdUseCase(adUnitRepositoryProvider.get());
    webViewRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideWebViewRepositoryFactory.provideWebViewRepository(accessTokenRepositoryProvider.get());
    // Built over a web view repository that takes the token repository; the Compose web view
    // factory reads it.
    webViewUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideWebViewUseCaseFactory.provideWebViewUseCase(webViewRepositoryProvider.get());
    settingStepRankingUseCaseProvider = () -> com.lanvonor.domain.settingstepranking.SettingStepRankingUseCase_Factory.newInstance(settingStepRankingRepositoryProvider.get());
    gachaRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideGachaRepositoryFactory.provideGachaRepository(fincMissionApiWithFlowServiceProvider.get());
    // A gacha repository on the mission flow service, then a use case without a scheduler.
    gachaTopUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidesGachaTopUseCaseFactory.providesGachaTopUseCase(gachaRepositoryProvider.get());
    lifelogHistoryRepositoryProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvideLifelogHistoryRepositoryFactory.provideLifelogHistoryRepository(fincTryApiWithFlowServiceProvider.get());
    // Takes the lifelog history repository and the scheduler.
    lifelogHistoryUseCaseProvider = () -> jp.co.lanvonor.fincapp.di.DomainModule_ProvidesLifelogHistoryUseCaseFactory.providesLifelogHistoryUseCase(lifelogHistoryRepositoryProvider.get(), schedulerProviderProvider.get());
    // The raw (Provider) cast lets a Provider of a concrete view model type go into a map typed
    // for Provider<ViewModel>. The key must be the exact class a screen requests.
    viewModels.put(jp.co.lanvonor.fincapp.ui.MainViewModel.class, (Provider) mainViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.MyPageViewModel.class, (Provider) myPageViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationViewModel.class, (Provider) oAuthAuthenticationViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.featuredpage.FeaturedPageViewModel.class, (Provider) featuredPageViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.ranking.RankingDetailViewModel.class, (Provider) rankingDetailViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenViewModel.class, (Provider) authSamlTokenViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailViewModel.class, (Provider) chatImageDetailViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivityViewModel.class, (Provider) subscriptionStoreActivityViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.notification.NotificationViewModel.class, (Provider) notificationViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcViewModel.class, (Provider) necLspfSvcViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationViewModel.class, (Provider) necLspfSvcAccountRegistrationViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewViewModel.class, (Provider) notifyEmailVerificationWebViewViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.appnps.NpsActivityViewModel.class, (Provider) npsActivityViewModelProvider);
    // The provider here takes no dependencies, yet it still needs an entry to be found by its
    // class.
    viewModels.put(jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareViewModel.class, (Provider) groupInvitationShareViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.group.GroupJoinViewModel.class, (Provider) groupJoinViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.group.GroupEntryViewModel.class, (Provider) groupEntryViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.myspace.MySpaceViewModel.class, (Provider) mySpaceViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.PairingPromptViewModel.class, (Provider) pairingPromptViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.PairingPopupViewModel.class, (Provider) pairingPopupViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.weight.PostWeightViewModel.class, (Provider) postWeightViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListViewModel.class, (Provider) myFoodListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealViewModel.class, (Provider) postUserMealViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mydata.step.StepListViewModel.class, (Provider) stepListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.report.ReportViewModel.class, (Provider) reportViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUsersListViewModel.class, (Provider) groupUsersListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.tutorial.TutorialViewModel.class, (Provider) tutorialViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopViewModel.class, (Provider) missionProgramTopViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogViewModel.class, (Provider) tutorialSlideShowDialogViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListViewModel.class, (Provider) missionProgramWithDayActionListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.program.join.MissionProgramJoinAndMoveToProgramDetailViewModel.class, (Provider) missionProgramJoinAndMoveToProgramDetailViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.chat.ChatRoomListViewModel.class, (Provider) chatRoomListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.popup.InformationViewManageViewModel.class, (Provider) informationViewManageViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.point.PointDetailAndroidViewModel.class, (Provider) pointDetailAndroidViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivityViewModel.class, (Provider) appleSignInActivityViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingViewModel.class, (Provider) snsSettingViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingViewModel.class, (Provider) usersAccountSettingViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewViewModel.class, (Provider) plusRebootLPWebViewViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormViewModel.class, (Provider) accountUpgradeFormViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.letter.LikeUserListViewModel.class, (Provider) likeUserListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.letter.CommentViewModel.class, (Provider) commentViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.letter.LetterViewModel.class, (Provider) letterViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectViewModel.class, (Provider) partnerServicePageRedirectViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupViewModel.class, (Provider) notificationSettingCategoryGroupViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewModel.class, (Provider) notificationSettingCategoryGroupsViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialogViewModel.class, (Provider) promptReviewDialogViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationViewModel.class, (Provider) menstruationViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.weight.WeightsViewModel.class, (Provider) weightsViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardViewModel.class, (Provider) sleepBoardViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.steps.StepViewModel.class, (Provider) stepViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.all.AllDataViewModel.class, (Provider) allDataViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealViewModel.class, (Provider) userMealViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.meal.advice.AdviceNotificationContentViewModel.class, (Provider) adviceNotificationContentViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesViewModel.class, (Provider) calorieConsumingActivitiesViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitViewModel.class, (Provider) calorieConsumingActivitiesSubmitViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditViewModel.class, (Provider) calorieConsumingActivitiesEditViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesListViewModel.class, (Provider) calorieConsumingActivitiesListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListViewModel.class, (Provider) favoriteCalorieConsumingActivitiesListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesSelectViewModel.class, (Provider) favoriteCalorieConsumingActivitiesSelectViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.apptop.AppTopViewModel.class, (Provider) appTopViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.apptop.LoginFormViewModel.class, (Provider) loginFormViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.coupon.CouponListViewModel.class, (Provider) couponListViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.fitstats.FitStatsViewModel.class, (Provider) fitStatsViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.adviceagent.AdviceAgentViewModel.class, (Provider) adviceAgentViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuViewModel.class, (Provider) overflowMenuViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationViewModel.class, (Provider) necHealthSimulationViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.trial.TryCategoryViewModel.class, (Provider) tryCategoryViewModelProvider);
    viewModels.put(jp.co.lanvonor.fincapp.ui.subscription.plusReboot.PlusRebootLpLaunchViewModel.class, (Provider) plusRebootLpLaunchViewModelProvider);
    // The last entry. The map is complete before UiModule.contribute runs.
    viewModels.put(jp.co.lanvonor.fincapp.ui.launch.LaunchViewModel.class, (Provider) launchViewModelProvider);
    // Ten providers are passed as providers, so each is pulled at creation time. This is the
    // largest Compose factory.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel.class, jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.homescreen.HomeViewModel_Factory.create(pickUpActivitiesUseCaseProvider, homeTopUseCaseProvider, rankStatusUseCaseProvider, healthActivityUseCaseProvider, mileageActivityUseCaseProvider, stepNotificationStatusUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, nativeAdListUseCaseProvider, navigationComposeProvider)));
    // Reads only the navigation provider.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostViewModel.class, jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostViewModel_Factory.create(navigationComposeProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel.class, jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModel_Factory.create(mileTopUseCaseProvider, mileNavigationItemUseCaseProvider, informationViewUseCaseProvider, popupNotificationRepositoryProvider, usersAccountUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryViewModel.class, jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryViewModel_Factory.create(mileHistoryUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel.class, jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel_Factory.create(mileProductListUseCaseProvider, usersAccountUseCaseProvider)));
    // Factory.create() takes no providers, so the view model's own arguments come from the caller
    // alone.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel.class, jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel_Factory.create()));
    // Reads only the ad banner use case provider.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel.class, jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.common.compose.adbanner.ComposeAdBannerViewViewModel_Factory.create(adBannerUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewViewModel.class, jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.common.compose.webview.FincWebViewViewModel_Factory.create(webViewUseCaseProvider)));
    // Takes the navigation provider and the plain step ranking use case provider.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingViewModel.class, jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingViewModel_Factory.create(navigationComposeProvider, settingStepRankingUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.gacha.GachaTopViewModel.class, jp.co.lanvonor.fincapp.ui.gacha.GachaTopViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.gacha.GachaTopViewModel_Factory.create(gachaTopUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryViewModel.class, jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryViewModel_Factory.create(lifelogHistoryUseCaseProvider)));
    // Takes no providers, like the product detail factory.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.modal.ModalViewModel.class, jp.co.lanvonor.fincapp.ui.modal.ModalViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.modal.ModalViewModel_Factory.create()));
    // Takes the health activity and rank status use case providers.
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityViewModel.class, jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityViewModel_Factory.create(healthActivityUseCaseProvider, rankStatusUseCaseProvider)));
    composeViewModels.put(jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel.class, jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel_Factory_Impl.create(jp.co.lanvonor.fincapp.ui.mileageactivity.MileageActivityTopViewModel_Factory.create(mileageActivityUseCaseProvider)));
    // Each get() constructs a new assisted factory; this one takes no dependencies.
    workers.put(jp.co.lanvonor.fincapp.services.LogoutJobService.class, () -> new jp.co.lanvonor.fincapp.services.LogoutJobService_AssistedFactory());
    // Takes the auth store provider itself, so the store is pulled when the worker is made, not
    // now.
    workers.put(jp.co.lanvonor.fincapp.services.UserUsingDeviceJobService.class, () -> new jp.co.lanvonor.fincapp.services.UserUsingDeviceJobService_AssistedFactory(authDataStoreProvider));
    workers.put(jp.co.lanvonor.fincapp.services.GcmRegistrationJobService.class, () -> new jp.co.lanvonor.fincapp.services.GcmRegistrationJobService_AssistedFactory());
    workers.put(jp.co.lanvonor.fincapp.services.LogNotificationOpenEventJobService.class, () -> new jp.co.lanvonor.fincapp.services.LogNotificationOpenEventJobService_AssistedFactory());
    workers.put(jp.co.lanvonor.fincapp.services.fcm.DeleteTokenJobService.class, () -> new jp.co.lanvonor.fincapp.services.fcm.DeleteTokenJobService_AssistedFactory());
    workers.put(jp.co.lanvonor.fincapp.services.step.TodayStepPostWorker.class, () -> new jp.co.lanvonor.fincapp.services.step.TodayStepPostWorker_AssistedFactory());
    workers.put(jp.co.lanvonor.fincapp.services.step.StepPostJobService.class, () -> new jp.co.lanvonor.fincapp.services.step.StepPostJobService_AssistedFactory());
    // The last worker entry. AppWorkerFactory already holds this map object, and its single is
    // built lazily.
    workers.put(jp.co.lanvonor.fincapp.services.step.StepRecordingJobService.class, () -> new jp.co.lanvonor.fincapp.services.step.StepRecordingJobService_AssistedFactory());
    // Receives this component and the injectors map. It runs after every provider field and the
    // three maps are set, so anything it reads from them is available.
    UiModule.contribute(this, injectors);
    // The second argument is the string-keyed map, left empty, so only class-keyed injectors take
    // part.
    androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
  }

  // Each call returns a new builder object. build() may run more than once, and each run makes a
  // separate root with its own singles.
  public static AppComponent.Builder builder() {
    return new AppComponent.Builder() {
      // Stays null until application(...) is called, and passing null leaves it null.
      private Application application;

      @Override
      public AppComponent.Builder application(Application application) {
        // A later call replaces the stored application; build() uses whichever was set last.
        this.application = application;
        return this;
      }

      @Override
      public AppComponent build() {
        // A missing application fails here, before any provider exists.
        if (application == null) throw new IllegalStateException("application is not set");
        return new AppComponentRoot(application);
      }
    };
  }

  @Override
  public AppWorkerFactory factory() {
    // Returns the single AppWorkerFactory, the same object on every call.
    return appWorkerFactoryProvider.get();
  }

  @Override
  public void inject(FincApplication fincApplication) {
    // Hands over the injector that the constructor's last statement built, so it is never null
    // here.
    fincApplication.setAndroidInjector(androidInjector);
  }

  // DoubleCheck.provider memoizes the first result with double-checked locking, and a DoubleCheck
  // passed in is returned unchanged.
  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  void injectMyFcmListenerService(jp.co.lanvonor.fincapp.services.fcm.MyFcmListenerService instance) {
    // The repository is unscoped, so each injection calls the DAO and store chain again.
    jp.co.lanvonor.fincapp.services.fcm.MyFcmListenerService_MembersInjector.injectAppNotificationRepository(instance, appNotificationRepositoryProvider.get());
  }

  void injectMainActivity(jp.co.lanvonor.fincapp.ui.MainActivity instance) {
    // Sets seven members. The view model factory is the shared one, and the injector comes through
    // dispatchingAndroidInjectorProvider, which equals the androidInjector field.
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectNativeAdRepository(instance, nativeAdRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectAppNotificationRepository(instance, appNotificationRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectFincDietCoachApiService(instance, fincDietCoachApiServiceProvider.get());
    jp.co.lanvonor.fincapp.ui.MainActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
  }

  void injectAdviceAgentActivity(jp.co.lanvonor.fincapp.ui.adviceagent.AdviceAgentActivity instance) {
    // Only the view model factory is set, through the ViewModelProvider.Factory-typed provider.
    jp.co.lanvonor.fincapp.ui.adviceagent.AdviceAgentActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectAppleSignInActivity(jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivity instance) {
    jp.co.lanvonor.fincapp.ui.applesignin.AppleSignInActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Fills the androidInjector that DaggerAppCompatActivity declares, read straight from the
    // field.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectAppRatingDialogFragment(jp.co.lanvonor.fincapp.ui.appnps.AppRatingDialogFragment instance) {
    // Uses the ViewModelFactory-typed provider, which yields the same object as the other typed
    // provider.
    jp.co.lanvonor.fincapp.ui.appnps.AppRatingDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectNpsActivity(jp.co.lanvonor.fincapp.ui.appnps.NpsActivity instance) {
    jp.co.lanvonor.fincapp.ui.appnps.NpsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectThanksDialogFragment(jp.co.lanvonor.fincapp.ui.appnps.ThanksDialogFragment instance) {
    jp.co.lanvonor.fincapp.ui.appnps.ThanksDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectAppTopActivity(jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity instance) {
    // Sets the app top repository and the dispatching injector.
    jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity_MembersInjector.injectAppTopRepository(instance, appTopRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectAppTopFragment(jp.co.lanvonor.fincapp.ui.apptop.AppTopFragment instance) {
    jp.co.lanvonor.fincapp.ui.apptop.AppTopFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectLoginFormFragment(jp.co.lanvonor.fincapp.ui.apptop.LoginFormFragment instance) {
    jp.co.lanvonor.fincapp.ui.apptop.LoginFormFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectAuthSamlTokenActivity(jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenActivity instance) {
    jp.co.lanvonor.fincapp.ui.auth.AuthSamlTokenActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectBillingActivity(jp.co.lanvonor.fincapp.ui.billing.BillingActivity instance) {
    // Gets a new billing assisted factory, plus a separately provided purchasable use case.
    jp.co.lanvonor.fincapp.ui.billing.BillingActivity_MembersInjector.injectViewModelFactory(instance, billingViewModelFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.billing.BillingActivity_MembersInjector.injectCheckSubscriptionProductPurchasableUseCase(instance, checkSubscriptionProductPurchasableUseCaseProvider.get());
  }

  void injectPlusRebootLPWebViewFragment(jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewFragment instance) {
    jp.co.lanvonor.fincapp.ui.billing.PlusRebootLPWebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectChatFragment(jp.co.lanvonor.fincapp.ui.chat.ChatFragment instance) {
    // Writes the field directly instead of going through a members injector.
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
  }

  void injectChatRoomListActivity(jp.co.lanvonor.fincapp.ui.chat.ChatRoomListActivity instance) {
    jp.co.lanvonor.fincapp.ui.chat.ChatRoomListActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  // Has no members to set, so the receiver is left unchanged.
  void injectChatRoomSummaryRemoveBroadcastReceiver(jp.co.lanvonor.fincapp.ui.chat.ChatFragment.ChatRoomSummaryRemoveBroadcastReceiver instance) {
  }

  // Has no members to set either.
  void injectChatRoomSummaryUpdateBroadcastReceiver(jp.co.lanvonor.fincapp.ui.chat.ChatFragment.ChatRoomSummaryUpdateBroadcastReceiver instance) {
  }

  void injectSupportChatActivity(jp.co.lanvonor.fincapp.ui.chat.SupportChatActivity instance) {
    // Only the auth store and the token repository are set.
    jp.co.lanvonor.fincapp.ui.chat.SupportChatActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
    jp.co.lanvonor.fincapp.ui.chat.SupportChatActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
  }

  void injectComposeNotificationActivity(jp.co.lanvonor.fincapp.ui.common.compose.ComposeNotificationActivity instance) {
    // Both Compose activities here get the same single ComposeViewModelFactory.
    instance.composeViewModelFactory = composeViewModelFactoryProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectComposeUiNavigationActivity(jp.co.lanvonor.fincapp.ui.common.compose.ComposeUiNavigationActivity instance) {
    instance.composeViewModelFactory = composeViewModelFactoryProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectChatWebViewActivity(jp.co.lanvonor.fincapp.ui.concierge.ChatWebViewActivity instance) {
    // Sets the two members that FincWebViewBaseActivity declares.
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectConciergeChatActivity(jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity instance) {
    jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectConciergeChatFragment(jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatFragment instance) {
    // Sets three members: the authorizing use case, the upgrade use case and the auth store.
    jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatFragment_MembersInjector.injectAuthorizingUseCase(instance, authorizingUseCaseProvider.get());
    jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatFragment_MembersInjector.injectAccountUpgradeUseCase(instance, accountUpgradeUseCaseProvider.get());
    jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatFragment_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  void injectStepsTutorialActivity(jp.co.lanvonor.fincapp.ui.concierge.StepsTutorialActivity instance) {
    jp.co.lanvonor.fincapp.ui.concierge.StepsTutorialActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectCouponListActivity(jp.co.lanvonor.fincapp.ui.coupon.CouponListActivity instance) {
    jp.co.lanvonor.fincapp.ui.coupon.CouponListActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectCouponListFragment(jp.co.lanvonor.fincapp.ui.coupon.CouponListFragment instance) {
    jp.co.lanvonor.fincapp.ui.coupon.CouponListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectAffiliatePerkActivity(jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity instance) {
    // Sets its own two members and then the base class's two. The token repository is fetched
    // twice, through separate get() calls.
    jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity_MembersInjector.injectRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.dashboard.AffiliatePerkActivity_MembersInjector.injectService(instance, fincDietCoachApiServiceProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectMallBrowseActivity(jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity instance) {
    jp.co.lanvonor.fincapp.ui.dashboard.MallBrowseActivity_MembersInjector.injectDataStore(instance, authDataStoreProvider.get());
  }

  void injectOverflowMenuActivity(jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity instance) {
    jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectOverflowMenuFragment(jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuFragment instance) {
    jp.co.lanvonor.fincapp.ui.dashboard.overflow.OverflowMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectEventGachaWebCustomUrlSchemeActivity(jp.co.lanvonor.fincapp.ui.event.EventGachaWebCustomUrlSchemeActivity instance) {
    // Writes the auth store field directly.
    instance.authDataStore = authDataStoreProvider.get();
  }

  void injectFeaturedPageFragment(jp.co.lanvonor.fincapp.ui.featuredpage.FeaturedPageFragment instance) {
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
  }

  void injectFitStatsActivity(jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity instance) {
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
    // Sets the view model factory field directly, then the base class's injector.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFitStatsLpActivity(jp.co.lanvonor.fincapp.ui.fitstats.FitStatsLpActivity instance) {
    // Only the base class's injector is set.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFitStatsPhoneAuthActivity(jp.co.lanvonor.fincapp.ui.fitstats.FitStatsPhoneAuthActivity instance) {
    instance.authDataStore = authDataStoreProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFitStatsWithdrawalDescriptionActivity(jp.co.lanvonor.fincapp.ui.fitstats.FitStatsWithdrawalDescriptionActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectGroupEntryActivity(jp.co.lanvonor.fincapp.ui.group.GroupEntryActivity instance) {
    jp.co.lanvonor.fincapp.ui.group.GroupEntryActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectGroupInvitationAcceptActivity(jp.co.lanvonor.fincapp.ui.group.GroupInvitationAcceptActivity instance) {
    jp.co.lanvonor.fincapp.ui.group.GroupInvitationAcceptActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectGroupInvitationShareActivity(jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareActivity instance) {
    jp.co.lanvonor.fincapp.ui.group.GroupInvitationShareActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectGroupJoinActivity(jp.co.lanvonor.fincapp.ui.group.GroupJoinActivity instance) {
    jp.co.lanvonor.fincapp.ui.group.GroupJoinActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectHealthActivityActivity(jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityActivity instance) {
    // Gets the shared Compose factory, then the base class's injector.
    jp.co.lanvonor.fincapp.ui.healthactivity.HealthActivityActivity_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectHomeFragment(jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment instance) {
    // Gets the shared Compose factory; HomeViewModel's factory lives in its map.
    jp.co.lanvonor.fincapp.ui.homescreen.HomeFragment_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectLaunchActivity(jp.co.lanvonor.fincapp.ui.launch.LaunchActivity instance) {
    // Sets the auth store, the typed ViewModelFactory and the OAuth info repository.
    jp.co.lanvonor.fincapp.ui.launch.LaunchActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
    jp.co.lanvonor.fincapp.ui.launch.LaunchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.launch.LaunchActivity_MembersInjector.injectRepository(instance, oAuthAuthenticationInfoRepositoryProvider.get());
  }

  void injectCommentDetailActivity(jp.co.lanvonor.fincapp.ui.letter.CommentDetailActivity instance) {
    jp.co.lanvonor.fincapp.ui.letter.CommentDetailActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectCommentDetailFragment(jp.co.lanvonor.fincapp.ui.letter.CommentDetailFragment instance) {
    jp.co.lanvonor.fincapp.ui.letter.CommentDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectLetterDetailActivity(jp.co.lanvonor.fincapp.ui.letter.LetterDetailActivity instance) {
    jp.co.lanvonor.fincapp.ui.letter.LetterDetailActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectLetterDetailFragment(jp.co.lanvonor.fincapp.ui.letter.LetterDetailFragment instance) {
    jp.co.lanvonor.fincapp.ui.letter.LetterDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectLikeUserListActivity(jp.co.lanvonor.fincapp.ui.letter.LikeUserListActivity instance) {
    // Only the base class's injector is set.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectLikeUserListFragment(jp.co.lanvonor.fincapp.ui.letter.LikeUserListFragment instance) {
    jp.co.lanvonor.fincapp.ui.letter.LikeUserListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectLifelogHistoryActivity(jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryActivity instance) {
    jp.co.lanvonor.fincapp.ui.lifelog.LifelogHistoryActivity_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMileNavHostFragment(jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostFragment instance) {
    jp.co.lanvonor.fincapp.ui.mileuse.MileNavHostFragment_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionDetailedSheetActivity(jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity instance) {
    // Sets the mission flag use case, then the base class's injector.
    jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet.MissionDetailedSheetActivity_MembersInjector.injectMissionCompleteUseCase(instance, missionCompleteFlagUseCaseProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionListActivity(jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionListFragment(jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListFragment instance) {
    jp.co.lanvonor.fincapp.ui.mission.missionlist.MissionListFragment_MembersInjector.injectMissionCompleteUseCase(instance, missionCompleteFlagUseCaseProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectPairingPopupActivity(jp.co.lanvonor.fincapp.ui.mydata.PairingPopupActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.PairingPopupActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectPairingPromptActivity(jp.co.lanvonor.fincapp.ui.mydata.PairingPromptActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.PairingPromptActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Sets the view model factory and the dispatching injector.
    jp.co.lanvonor.fincapp.ui.mydata.PairingPromptActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectTestResultActivity(jp.co.lanvonor.fincapp.ui.mydata.TestResultActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.TestResultActivity_MembersInjector.injectRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.mydata.TestResultActivity_MembersInjector.injectService(instance, fincDietCoachApiServiceProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectFitbitLinkageWebViewActivity(jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitLinkageWebViewActivity instance) {
    // Sets the service, the shared scheduler and the base class's injector.
    jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitLinkageWebViewActivity_MembersInjector.injectApi(instance, fincDietCoachApiServiceProvider.get());
    jp.co.lanvonor.fincapp.ui.mydata.lifelog.FitbitLinkageWebViewActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectLifeLogDataSourceSettingActivity(jp.co.lanvonor.fincapp.ui.mydata.lifelog.LifeLogDataSourceSettingActivity instance) {
    // Gets a fitness helper from a fresh provider call.
    jp.co.lanvonor.fincapp.ui.mydata.lifelog.LifeLogDataSourceSettingActivity_MembersInjector.injectApiHelper(instance, fitnessApiHelperProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMyFoodItemEditFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodItemEditFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodItemEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMyFoodItemRegistrationFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodItemRegistrationFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodItemRegistrationFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMyFoodListActivity(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMyFoodListFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMyFoodNutrientRegistrationFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodNutrientRegistrationFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.MyFoodNutrientRegistrationFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectPostUserMealActivity(jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectPostUserMealFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealFragment instance) {
    // Uses the typed ViewModelFactory, which is the same object as the ViewModelProvider.Factory.
    jp.co.lanvonor.fincapp.ui.mydata.meal.PostUserMealFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  void injectUserMealFoodDetailFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealFoodDetailFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealFoodDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectUserMealFoodListFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealFoodListFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealFoodListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMyFoodNutrientEditFragment(jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MyFoodNutrientEditFragment instance) {
    jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.MyFoodNutrientEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectStepsActivity(jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity instance) {
    jp.co.lanvonor.fincapp.ui.mydata.step.StepsActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectPostWeightFragment(jp.co.lanvonor.fincapp.ui.mydata.weight.PostWeightFragment instance) {
    // Writes the field directly, then the base class's injector.
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMyPageFragment(jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectPromptReviewDialog(jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog instance) {
    jp.co.lanvonor.fincapp.ui.mypage.PromptReviewDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectAllDataFragment(jp.co.lanvonor.fincapp.ui.mypage.all.AllDataFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.all.AllDataFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectActivityTimePickerDialogFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.ActivityTimePickerDialogFragment instance) {
    // Only the base class's injector is set.
    dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectCalorieConsumingActivitiesEditActivity(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectCalorieConsumingActivitiesEditFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectCalorieConsumingActivitiesFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectCalorieConsumingActivitiesListFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesListFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectCalorieConsumingActivitiesSubmitActivity(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectCalorieConsumingActivitiesSubmitFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.CalorieConsumingActivitiesSubmitFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFavoriteCalorieConsumingActivitiesListActivity(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFavoriteCalorieConsumingActivitiesListFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFavoriteCalorieConsumingActivitiesSelectFragment(jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesSelectFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite.FavoriteCalorieConsumingActivitiesSelectFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectUserMealEditPaceDialogFragment(jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealEditPaceDialogFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealEditPaceDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectUserMealEditProfileDialogFragment(jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealEditProfileDialogFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealEditProfileDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectUserMealFragment(jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.meal.UserMealFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectMealAdviceNotificationContentFragment(jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceNotificationContentFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.meal.advice.MealAdviceNotificationContentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  void injectMenstruationCalendarFragment(jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationCalendarFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar.MenstruationCalendarFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectSleepBoardFragment(jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.sleep.SleepBoardFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectStepsFragment(jp.co.lanvonor.fincapp.ui.mypage.steps.StepsFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.steps.StepsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Sets the view model factory and a separately provided fitness helper.
    jp.co.lanvonor.fincapp.ui.mypage.steps.StepsFragment_MembersInjector.injectFitnessApiHelper(instance, fitnessApiHelperProvider.get());
  }

  void injectWeightFragment(jp.co.lanvonor.fincapp.ui.mypage.weight.WeightFragment instance) {
    jp.co.lanvonor.fincapp.ui.mypage.weight.WeightFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Sets the view model factory and the popup repository.
    jp.co.lanvonor.fincapp.ui.mypage.weight.WeightFragment_MembersInjector.injectPopupNotificationRepository(instance, popupNotificationRepositoryProvider.get());
  }

  void injectMySpaceFragment(jp.co.lanvonor.fincapp.ui.myspace.MySpaceFragment instance) {
    jp.co.lanvonor.fincapp.ui.myspace.MySpaceFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectNecHealthExamDataActivity(jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataActivity instance) {
    // Gets the health exam assisted factory provider's object, then the base class's injector.
    jp.co.lanvonor.fincapp.ui.nec.NecHealthExamDataActivity_MembersInjector.injectViewModelFactory(instance, necHealthExamDataViewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectNecLspfSvcActivity(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity instance) {
    jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectNecLspfSvcFragment(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcFragment instance) {
    jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectNecLspfSvcAccountRegistrationFragment(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationFragment instance) {
    jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account.NecLspfSvcAccountRegistrationFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectNotifyEmailVerificationWebViewFragment(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewFragment instance) {
    jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.NotifyEmailVerificationWebViewFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  // Has no members to set.
  void injectPortalTopWebViewFragment(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.PortalTopWebViewFragment instance) {
  }

  // Has no members to set.
  void injectRegistrationFlowWebViewFragment(jp.co.lanvonor.fincapp.ui.nec.lspfsvc.webview.RegistrationFlowWebViewFragment instance) {
  }

  void injectChatImageDetailFragment(jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailFragment instance) {
    jp.co.lanvonor.fincapp.ui.newchat.ChatImageDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectNotificationActivity(jp.co.lanvonor.fincapp.ui.notification.NotificationActivity instance) {
    jp.co.lanvonor.fincapp.ui.notification.NotificationActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectNotificationFragment(jp.co.lanvonor.fincapp.ui.notification.NotificationFragment instance) {
    jp.co.lanvonor.fincapp.ui.notification.NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectNotificationSettingCategoryGroupActivity(jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupActivity instance) {
    jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectNotificationSettingCategoryGroupsActivity(jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsActivity instance) {
    jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectOAuthAuthenticationActivity(jp.co.lanvonor.fincapp.ui.oauth.OAuthAuthenticationActivity instance) {
    // Writes the view model factory field directly, then the base class's injector.
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectAccountUpgradeFormActivity(jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormActivity instance) {
    // Writes the androidInjector field directly from the dispatching provider.
    instance.androidInjector = dispatchingAndroidInjectorProvider.get();
  }

  void injectAccountUpgradeFormFragment(jp.co.lanvonor.fincapp.ui.other.AccountUpgradeFormFragment instance) {
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
  }

  void injectPartnerServicePageRedirectActivity(jp.co.lanvonor.fincapp.ui.partner.PartnerServicePageRedirectActivity instance) {
    instance.viewModelFactory = viewModelProviderFactoryProvider.get();
  }

  void injectPersonalSurveyActivity(jp.co.lanvonor.fincapp.ui.personalsurvey.PersonalSurveyActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectPointDetailsActivity(jp.co.lanvonor.fincapp.ui.point.PointDetailsActivity instance) {
    jp.co.lanvonor.fincapp.ui.point.PointDetailsActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectPointDetailsFragment(jp.co.lanvonor.fincapp.ui.point.PointDetailsFragment instance) {
    jp.co.lanvonor.fincapp.ui.point.PointDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.point.PointDetailsFragment_MembersInjector.injectService(instance, fincFrontApiServiceProvider.get());
    // Sets three members: the view model factory, the front service and the token repository.
    jp.co.lanvonor.fincapp.ui.point.PointDetailsFragment_MembersInjector.injectRepository(instance, accessTokenRepositoryProvider.get());
  }

  void injectInformationViewManageActivity(jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity instance) {
    jp.co.lanvonor.fincapp.ui.popup.InformationViewManageActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectPresentListActivity(jp.co.lanvonor.fincapp.ui.present.PresentListActivity instance) {
    jp.co.lanvonor.fincapp.ui.present.PresentListActivity_MembersInjector.injectMissionCompleteUseCase(instance, missionCompleteFlagUseCaseProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectProgramChatListFragment(jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListFragment instance) {
    // Gets the program chat list assisted factory.
    jp.co.lanvonor.fincapp.ui.program.chat.ProgramChatListFragment_MembersInjector.injectViewModelFactory(instance, programChatListViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectProgramGroupChatFragment(jp.co.lanvonor.fincapp.ui.program.chat.ProgramGroupChatFragment instance) {
    // The group chat and support chat fragments both receive the program chat factory.
    jp.co.lanvonor.fincapp.ui.program.chat.ProgramGroupChatFragment_MembersInjector.injectViewModelFactory(instance, programChatViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectProgramSupportChatFragment(jp.co.lanvonor.fincapp.ui.program.chat.ProgramSupportChatFragment instance) {
    jp.co.lanvonor.fincapp.ui.program.chat.ProgramSupportChatFragment_MembersInjector.injectViewModelFactory(instance, programChatViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionProgramWithDayActionListFragment(jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListFragment instance) {
    jp.co.lanvonor.fincapp.ui.program.dayactionlist.MissionProgramWithDayActionListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionProgramDetailFragment(jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailFragment instance) {
    // Gets the detail assisted factory built from six providers.
    jp.co.lanvonor.fincapp.ui.program.detail.MissionProgramDetailFragment_MembersInjector.injectViewModelFactory(instance, missionProgramDetailViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionProgramJoinAndMoveToProgramDetailActivity(jp.co.lanvonor.fincapp.ui.program.join.MissionProgramJoinAndMoveToProgramDetailActivity instance) {
    jp.co.lanvonor.fincapp.ui.program.join.MissionProgramJoinAndMoveToProgramDetailActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionItemListFragment(jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListFragment instance) {
    // Gets the mission item list assisted factory.
    jp.co.lanvonor.fincapp.ui.program.mission.MissionItemListFragment_MembersInjector.injectViewModelFactory(instance, missionItemListViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionProgramDetailPreprocessFragment(jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessFragment instance) {
    // Gets the preprocess assisted factory.
    jp.co.lanvonor.fincapp.ui.program.preprocess.MissionProgramDetailPreprocessFragment_MembersInjector.injectViewModelFactory(instance, missionProgramDetailPreprocessViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectMissionProgramTopFragment(jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopFragment instance) {
    jp.co.lanvonor.fincapp.ui.program.top.MissionProgramTopFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialSlideShowDialogFragment(jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogFragment instance) {
    jp.co.lanvonor.fincapp.ui.program.tutorial.TutorialSlideShowDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectRankingDetailFragment(jp.co.lanvonor.fincapp.ui.ranking.RankingDetailFragment instance) {
    jp.co.lanvonor.fincapp.ui.ranking.RankingDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectReportActivity(jp.co.lanvonor.fincapp.ui.report.ReportActivity instance) {
    jp.co.lanvonor.fincapp.ui.report.ReportActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Sets its own view model factory and then the two web view base members.
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectSettingActivity(jp.co.lanvonor.fincapp.ui.settings.SettingActivity instance) {
    jp.co.lanvonor.fincapp.ui.settings.SettingActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
    // Sets the authorized environment and the auth store.
    jp.co.lanvonor.fincapp.ui.settings.SettingActivity_MembersInjector.injectStore(instance, authDataStoreProvider.get());
  }

  void injectSettingFragment(jp.co.lanvonor.fincapp.ui.settings.SettingFragment instance) {
    jp.co.lanvonor.fincapp.ui.settings.SettingFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Sets four members: the dispatching injector and three use cases.
    jp.co.lanvonor.fincapp.ui.settings.SettingFragment_MembersInjector.injectRxSettingStepRankingUseCase(instance, rxSettingStepRankingUseCaseProvider.get());
    jp.co.lanvonor.fincapp.ui.settings.SettingFragment_MembersInjector.injectLspfUseCase(instance, lspfUseCaseProvider.get());
    jp.co.lanvonor.fincapp.ui.settings.SettingFragment_MembersInjector.injectFitStatsUseCase(instance, fitStatsUseCaseProvider.get());
  }

  void injectTermsOfServiceSettingActivity(jp.co.lanvonor.fincapp.ui.settings.agreement.TermsOfServiceSettingActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectSnsSettingActivity(jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingActivity instance) {
    jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    jp.co.lanvonor.fincapp.ui.settings.sns.SnsSettingActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectSettingStepRankingActivity(jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingActivity instance) {
    // Gets the shared Compose factory, whose map holds the step ranking factory.
    jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingActivity_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectUsersAccountSettingActivity(jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity instance) {
    jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectUsersAccountSettingFragment(jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingFragment instance) {
    jp.co.lanvonor.fincapp.ui.settings.usersAccount.UsersAccountSettingFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectGroupUserListFragment(jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListFragment instance) {
    jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectPlusRebootLpLaunchActivity(jp.co.lanvonor.fincapp.ui.subscription.plusReboot.PlusRebootLpLaunchActivity instance) {
    // Uses the typed ViewModelFactory.
    jp.co.lanvonor.fincapp.ui.subscription.plusReboot.PlusRebootLpLaunchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectSubscriptionStoreActivity(jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity instance) {
    jp.co.lanvonor.fincapp.ui.subscriptionStore.SubscriptionStoreActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectTryCategoryFragment(jp.co.lanvonor.fincapp.ui.trial.TryCategoryFragment instance) {
    jp.co.lanvonor.fincapp.ui.trial.TryCategoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    // Sets the view model factory and the mission flag use case.
    jp.co.lanvonor.fincapp.ui.trial.TryCategoryFragment_MembersInjector.injectMissionCompleteUseCase(instance, missionCompleteFlagUseCaseProvider.get());
  }

  void injectTryHashTagResultActivity(jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity instance) {
    jp.co.lanvonor.fincapp.ui.trial.TryHashTagResultActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  void injectTryPartialContentListFragment(jp.co.lanvonor.fincapp.ui.trial.TryPartialContentListFragment instance) {
    // Only the native ad repository is set.
    jp.co.lanvonor.fincapp.ui.trial.TryPartialContentListFragment_MembersInjector.injectNativeAdRepository(instance, nativeAdRepositoryProvider.get());
  }

  void injectTutorialTryMediaTopFragment(jp.co.lanvonor.fincapp.ui.trial.TutorialTryMediaTopFragment instance) {
    jp.co.lanvonor.fincapp.ui.trial.TutorialTryMediaTopFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTryDetailActivity(jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity instance) {
    // Each injection gets a new TryDetail assisted factory.
    jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailActivity_MembersInjector.injectViewModelFactory(instance, tryDetailViewModelFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTryDetailFragment(jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailFragment instance) {
    // Gets its own new factory, separate from the activity's.
    jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailFragment_MembersInjector.injectViewModelFactory(instance, tryDetailViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialActivity(jp.co.lanvonor.fincapp.ui.tutorial.TutorialActivity instance) {
    jp.co.lanvonor.fincapp.ui.tutorial.TutorialActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    jp.co.lanvonor.fincapp.ui.tutorial.TutorialActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectTutorialMealFragment(jp.co.lanvonor.fincapp.ui.tutorial.TutorialMealFragment instance) {
    jp.co.lanvonor.fincapp.ui.tutorial.TutorialMealFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialMyPageFragment(jp.co.lanvonor.fincapp.ui.tutorial.TutorialMyPageFragment instance) {
    jp.co.lanvonor.fincapp.ui.tutorial.TutorialMyPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  void injectTutorialPostUserMealFragment(jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.TutorialPostUserMealFragment instance) {
    jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.TutorialPostUserMealFragment_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialGachaAtariFragment(jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialGachaAtariFragment instance) {
    // Only the base class's injector is set.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialGachaTopFragment(jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialGachaTopFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialHomeFragment(jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialHomeFragment instance) {
    // Gets the shared Compose factory, then the base class's injector.
    jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialHomeFragment_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialMileFragment(jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialMileFragment instance) {
    jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialMileFragment_MembersInjector.injectComposeViewModelFactory(instance, composeViewModelFactoryProvider.get());
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectTutorialScrolledHomeFragment(jp.co.lanvonor.fincapp.ui.tutorial.renewal.TutorialScrolledHomeFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectBenefitStationLPWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.BenefitStationLPWebViewActivity instance) {
    // Only the auth store is set.
    jp.co.lanvonor.fincapp.ui.webview.BenefitStationLPWebViewActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  void injectBundleCampaignWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.BundleCampaignWebViewActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.BundleCampaignWebViewActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  void injectCodeEntryWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.CodeEntryWebViewActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.CodeEntryWebViewActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  void injectExternalWebDeeplinkActivity(jp.co.lanvonor.fincapp.ui.webview.ExternalWebDeeplinkActivity instance) {
    // Only the token repository is set, without the authorized environment.
    jp.co.lanvonor.fincapp.ui.webview.ExternalWebDeeplinkActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
  }

  void injectFincWebViewBaseActivity(jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity instance) {
    // The base web view activity's own two members.
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectInternalWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectKeiseikaiConnectWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.KeiseikaiConnectWebViewActivity instance) {
    // Only the auth store is set.
    jp.co.lanvonor.fincapp.ui.webview.KeiseikaiConnectWebViewActivity_MembersInjector.injectAuthDataStore(instance, authDataStoreProvider.get());
  }

  void injectNecHealthSimulationActivity(jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.NecHealthSimulationActivity_MembersInjector.injectViewModelFactory(instance, viewModelProviderFactoryProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectPremiumBillingWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity instance) {
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }

  void injectComposeWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.compose.ComposeWebViewActivity instance) {
    // Writes the Compose factory field directly, then the base class's injector.
    instance.composeViewModelFactory = composeViewModelFactoryProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectFincPlusLpWebViewActivity(jp.co.lanvonor.fincapp.ui.webview.compose.FincPlusLpWebViewActivity instance) {
    instance.composeViewModelFactory = composeViewModelFactoryProvider.get();
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  void injectWithdrawalsActivity(jp.co.lanvonor.fincapp.ui.withdrawals.WithdrawalsActivity instance) {
    // Writes the auth store field directly, then the two web view base members.
    instance.authDataStore = authDataStoreProvider.get();
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAccessTokenRepository(instance, accessTokenRepositoryProvider.get());
    jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity_MembersInjector.injectAuthorizedEnvironment(instance, authorizedEnvironmentProvider.get());
  }
}
