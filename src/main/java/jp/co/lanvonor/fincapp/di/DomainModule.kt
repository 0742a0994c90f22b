/*
 * Maps each domain-layer interface the app asks for to a concrete data-layer object, so callers
 * depend on interfaces and the wiring stays in one place. Most functions build a new
 * implementation from data stores or API services passed in, and a few hand back an already built
 * implementation typed as its interface. Four functions read objects held by FincApplication, and
 * a few others go through static create factories. Use cases sit one level up and take
 * repositories returned by other functions here, mostly along with a SchedulerProvider, so each
 * repository must be resolvable before the use case that needs it. The object keeps no fields, so
 * calling a function twice builds a fresh object unless the body reads from FincApplication.
 */
package jp.co.lanvonor.fincapp.di

import android.content.Context

import co.jp.lanvonor.data.ads.NativeAdRepositoryImpl
import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.data.aws.adunit.AdUnitRepositoryImpl
import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment
import co.jp.lanvonor.data.oauth.AuthorizingUseCase
import co.jp.lanvonor.data.oauth.OAuthRemoteDataStore
import co.jp.lanvonor.data.overflow.BannerRemoteDataStore
import co.jp.lanvonor.data.overflow.UsersRemoteDataStore
import co.jp.lanvonor.data.partners.PartnersOAuthRepository
import co.jp.lanvonor.data.partners.PartnersOAuthResultDataSource
import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.ads.NativeAdRepository
import co.jp.lanvonor.domain.aws.adunit.AdUnitRepository
import co.jp.lanvonor.domain.coupon.CouponCountUseCase
import co.jp.lanvonor.domain.overflow.OtherMenuRepository
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.data.adviceagent.AdviceAgentCheckLocalDataStore
import com.lanvonor.data.adviceagent.AdviceAgentCheckRepositoryImpl
import com.lanvonor.data.adviceagent.AdviceAgentRepositoryImpl
import com.lanvonor.data.adviceagent.AdviceRemoteDataStore
import com.lanvonor.data.adviceengine.DefaultInformationViewRepository
import com.lanvonor.data.adviceengine.InformationViewRemoteDataStore
import com.lanvonor.data.appleSignIn.AppleSignInRepositoryImpl
import com.lanvonor.data.appnotification.AppNotificationLocalDataStore
import com.lanvonor.data.appnotification.AppNotificationRepositoryImpl
import com.lanvonor.data.coupon.CouponCountRemoteDataStore
import com.lanvonor.data.coupon.CouponCountRepositoryImpl
import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore
import com.lanvonor.data.featuredpage.FeaturedPageRemoteDataStore
import com.lanvonor.data.featuredpage.FeaturedPageRepositoryImpl
import com.lanvonor.data.featuredpage.FeaturedPageUpdateAtDataStore
import com.lanvonor.data.featuredpage.FeaturedPageUpdateAtRepositoryImpl
import com.lanvonor.data.featuredpage.PickUpFeaturedPagesRemoteDataStore
import com.lanvonor.data.featuredpage.PickUpFeaturedPagesRepositoryImpl
import com.lanvonor.data.fichat.ChatRoomListRemoteDataStore
import com.lanvonor.data.fichat.ChatRoomListRepositoryImpl
import com.lanvonor.data.fichat.DefaultProfessionalRepository
import com.lanvonor.data.fichat.FiChatRemoteDataStore
import com.lanvonor.data.fichat.OldChatRoomListRemoteDataStore
import com.lanvonor.data.fichat.OldChatRoomListRepositoryImpl
import com.lanvonor.data.fitStats.FitStatsAvailabilityRepositoryImpl
import com.lanvonor.data.gacha.GachaRepositoryImpl
import com.lanvonor.data.grouper.GrouperGroupRemoteDataStore
import com.lanvonor.data.grouper.GrouperGroupRepositoryImpl
import com.lanvonor.data.healthactivity.HealthActivityRepositoryImpl
import com.lanvonor.data.hometop.HomeTopRepositoryImpl
import com.lanvonor.data.letter.CommentRemoteDataStore
import com.lanvonor.data.letter.CommentRepositoryImpl
import com.lanvonor.data.letter.LetterRemoteDataStore
import com.lanvonor.data.letter.LetterRepositoryImpl
import com.lanvonor.data.letter.LikeRepositoryImpl
import com.lanvonor.data.letter.ReactionRepositoryImpl
import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivitiesCategoryRepositoryImpl
import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRemoteDataStore
import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityRemoteDataStore
import com.lanvonor.data.lifelog.calorieconsumingactivity.CalorieConsumingActivityRepositoryImpl
import com.lanvonor.data.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRemoteDataStore
import com.lanvonor.data.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRepositoryImpl
import com.lanvonor.data.lifelog.calorieconsumingactivity.UserCalorieConsumingActivitiesRepositoryImpl
import com.lanvonor.data.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRemoteDataStore
import com.lanvonor.data.lifelog.history.LifelogHistoryRepositoryImpl
import com.lanvonor.data.maintenance.MaintenanceStatusRemoteDataStore
import com.lanvonor.data.maintenance.MaintenanceStatusRepositoryImpl
import com.lanvonor.data.me.RemoteMeDataStore
import com.lanvonor.data.meal.MealLocalDataStore
import com.lanvonor.data.meal.MealRemoteDataStore
import com.lanvonor.data.meal.UserMealRepositoryImpl
import com.lanvonor.data.meal.mealAdvice.MealAdviceRemoteDataStore
import com.lanvonor.data.meal.mealAdvice.MealAdviceRepositoryImpl
import com.lanvonor.data.meal.myfood.MyFoodRegistrationItemRemoteDataStore
import com.lanvonor.data.meal.myfood.MyFoodRemoteDataStore
import com.lanvonor.data.meal.myfood.MyFoodRepositoryImpl
import com.lanvonor.data.meal.settings.MealSettingsRemoteDataStore
import com.lanvonor.data.meal.settings.MealSettingsRepositoryImpl
import com.lanvonor.data.meal.top.MealTopRemoteDataStore
import com.lanvonor.data.meal.top.MealTopRepositoryImpl
import com.lanvonor.data.menu.MenuRemoteDataStore
import com.lanvonor.data.mile.MileNavigationItemRepositoryImpl
import com.lanvonor.data.mile.MileUseRepositoryImpl
import com.lanvonor.data.mile.MileageActivityRepositoryImpl
import com.lanvonor.data.mission.MissionCompleteFlagRepositoryImpl
import com.lanvonor.data.navigator.NavigationCategoryGroupRemoteDataStore
import com.lanvonor.data.navigator.NavigationCategoryGroupRepositoryImpl
import com.lanvonor.data.navigator.NavigationCategoryRemoteDataStore
import com.lanvonor.data.navigator.NavigationCategoryRepositoryImpl
import com.lanvonor.data.navigator.NavigatorFilterInMemoryDataStore
import com.lanvonor.data.navigator.NavigatorFilterNetworkDataStore
import com.lanvonor.data.navigator.NavigatorInMemoryDataStore
import com.lanvonor.data.navigator.NavigatorNetworkDataStore
import com.lanvonor.data.navigator.NavigatorRepositoryImpl
import com.lanvonor.data.navigator.NavigatorSharedPreferenceDataStore
import com.lanvonor.data.nec.HealthExamDataRemoteDataStore
import com.lanvonor.data.nec.HealthExamDataRepositoryImpl
import com.lanvonor.data.nec.HealthSimulationDataStore
import com.lanvonor.data.nec.HealthSimulationRepositoryImpl
import com.lanvonor.data.nec.LspfAvailabilityRepositoryImpl
import com.lanvonor.data.nec.lspfsvc.LspfConnectCheckDataStore
import com.lanvonor.data.nec.lspfsvc.LspfSvcApiService
import com.lanvonor.data.nec.lspfsvc.LspfSvcRepositoryImpl
import com.lanvonor.data.nec.lspfsvc.MySpaceBannerRepositoryImpl
import com.lanvonor.data.newchat.RoomMessageRepositoryImpl
import com.lanvonor.data.newchat.RoomRepositoryImpl
import com.lanvonor.data.nps.NpsRemoteDataStore
import com.lanvonor.data.nps.NpsRepositoryImpl
import com.lanvonor.data.oauth.OAuthAuthenticationInfoRepositoryImpl
import com.lanvonor.data.oauth.OAuthAuthenticationLocalDataStore
import com.lanvonor.data.onboarding.AppTopRemoteDataStore
import com.lanvonor.data.onboarding.AppTopRepositoryImpl
import com.lanvonor.data.onboarding.OnboardingSceneRemoteDataStore
import com.lanvonor.data.onboarding.OnboardingSceneRepositoryImpl
import com.lanvonor.data.openid.DefaultOpenIdRepository
import com.lanvonor.data.openid.OpenIdRemoteDataStore
import com.lanvonor.data.pickupactivities.PickUpActivitiesRepositoryImpl
import com.lanvonor.data.program.ActionRepositoryImpl
import com.lanvonor.data.program.DeliveredProgramIdRepositoryImpl
import com.lanvonor.data.program.MissionProgramDetailRepositoryImpl
import com.lanvonor.data.program.MissionProgramRemoteDataStore
import com.lanvonor.data.program.MissionProgramSummaryListsRepositoryImpl
import com.lanvonor.data.program.MissionProgramWithDayActionListRemoteDataStore
import com.lanvonor.data.program.MissionProgramWithDayActionListRepositoryImpl
import com.lanvonor.data.program.ProgramChatRepositoryImpl
import com.lanvonor.data.program.ProgramPresentationRepositoryImpl
import com.lanvonor.data.program.ShouldShowTutorialPopupRepositoryImpl
import com.lanvonor.data.promotion.banner.PromotionBannerRemoteDataStore
import com.lanvonor.data.promotion.banner.PromotionBannerRepositoryImpl
import com.lanvonor.data.rank.RankStatusRepositoryImpl
import com.lanvonor.data.review.ReviewDialogVisibilityRemoteDataStore
import com.lanvonor.data.review.ReviewMarkAsRequestedRepositoryImpl
import com.lanvonor.data.review.ReviewTypeRemoteDataStore
import com.lanvonor.data.review.ReviewTypeRepositoryImpl
import com.lanvonor.data.service.FincChallengeApiService
import com.lanvonor.data.service.FincHealthActivityApiService
import com.lanvonor.data.service.FincHomeTopApiService
import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.data.service.FincOnboardingApiWithFlowService
import com.lanvonor.data.service.FincRankStatusApiService
import com.lanvonor.data.service.FincSettingStepRankingService
import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.data.service.FincTryApiWithFlowService
import com.lanvonor.data.settingstepranking.SettingStepRankingRepositoryImpl
import com.lanvonor.data.sleep.DefaultSleepBoardRepository
import com.lanvonor.data.sleep.SleepDataSourceDataStore
import com.lanvonor.data.sleep.SleepGoalGetUpTimeRemoteDataStore
import com.lanvonor.data.sleep.SleepGoalGetUpTimeRepositoryImpl
import com.lanvonor.data.sleep.SleepManualRemoteDataStore
import com.lanvonor.data.sleep.SleepVisibleDataSourceRemoteDataStore
import com.lanvonor.data.socialgroup.SocialGroupRepositoryImpl
import com.lanvonor.data.step.DefaultStepUpdatedAtRepository
import com.lanvonor.data.step.GoogleFitStepPostRepositoryImpl
import com.lanvonor.data.step.GoogleFitStepRepositoryImpl
import com.lanvonor.data.step.StepRepositoryImpl
import com.lanvonor.data.step.StepUpdatedRemoteDateStore
import com.lanvonor.data.subscription.PlusRebootSubscriptionPlusRebootAuthorityRepositoryImpl
import com.lanvonor.data.subscription.SubscriptionRemoteDataStore
import com.lanvonor.data.subscription.SubscriptionRemoteForMetisDataStore
import com.lanvonor.data.subscription.SubscriptionRepositoryImpl
import com.lanvonor.data.trial.TargetTagsRemoteDataStore
import com.lanvonor.data.trial.UserTagsRemoteDataStore
import com.lanvonor.data.user.UserProfileRemoteDataStore
import com.lanvonor.data.user.UserProfileRepositoryImpl
import com.lanvonor.data.users.AppVersionSharedPreferenceDataStore
import com.lanvonor.data.users.UserAppVersionRepositoryImpl
import com.lanvonor.data.users.UsersAccountRemoteDataStore
import com.lanvonor.data.users.UsersAccountRepositoryImpl
import com.lanvonor.data.webview.WebViewRepositoryImpl
import com.lanvonor.data.weight.BodyCompositionRemoteDataStore
import com.lanvonor.data.weight.BodyCompositionRepositoryImpl
import com.lanvonor.data.weight.DefaultWeightBannerRepository
import com.lanvonor.data.weight.WeightBannerRemoteDataStore
import com.lanvonor.data.weight.postweight.PostWeightBannerRepositoryImpl
import com.lanvonor.domain.ads.AdBannerUseCase
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.adviceagent.AdviceAgentCheckRepository
import com.lanvonor.domain.adviceagent.AdviceAgentRepository
import com.lanvonor.domain.appleSignIn.AppleSignInRepository
import com.lanvonor.domain.appleSignIn.ValidateRedirectUrlUseCase
import com.lanvonor.domain.appnotification.AppNotificationRepository
import com.lanvonor.domain.common.AccountRepository
import com.lanvonor.domain.community.CommunityChatRoomListUseCase
import com.lanvonor.domain.coupon.CouponCountRepository
import com.lanvonor.domain.featuredpage.FeaturedPageRepository
import com.lanvonor.domain.featuredpage.FeaturedPageUpdateAtRepository
import com.lanvonor.domain.featuredpage.PickUpFeaturedPagesRepository
import com.lanvonor.domain.fichat.ChatRoomListRepository
import com.lanvonor.domain.fichat.ChatRoomListUseCase
import com.lanvonor.domain.fichat.OldChatRoomListRepository
import com.lanvonor.domain.fichat.OldChatRoomListUseCase
import com.lanvonor.domain.fichat.ProfessionalRepository
import com.lanvonor.domain.fichat.ProfessionalUseCase
import com.lanvonor.domain.fincrew.FincrewStatusRepository
import com.lanvonor.domain.fincrew.FincrewTaskCountUseCase
import com.lanvonor.domain.fitStats.FitStatsAvailabilityRepository
import com.lanvonor.domain.gacha.GachaRepository
import com.lanvonor.domain.gacha.GachaTopUseCase
import com.lanvonor.domain.grouper.GroupEntryUseCase
import com.lanvonor.domain.grouper.GroupJoinUseCase
import com.lanvonor.domain.grouper.GrouperGroupRepository
import com.lanvonor.domain.healthactivity.HealthActivityRepository
import com.lanvonor.domain.hometop.HomeTopRepository
import com.lanvonor.domain.letter.CommentRepository
import com.lanvonor.domain.letter.CommentUseCase
import com.lanvonor.domain.letter.LetterRepository
import com.lanvonor.domain.letter.LetterUseCase
import com.lanvonor.domain.letter.LikeRepository
import com.lanvonor.domain.letter.ReactionRepository
import com.lanvonor.domain.lifelog.LifelogHistoryRepository
import com.lanvonor.domain.lifelog.LifelogHistoryUseCase
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRepository
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityRepository
import com.lanvonor.domain.lifelog.calorieconsumingactivity.FavoriteCalorieConsumingActivityRepository
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivityRepository
import com.lanvonor.domain.lifelog.sleep.SleepBoardRepository
import com.lanvonor.domain.lifelog.sleep.SleepBoardUseCase
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeRepository
import com.lanvonor.domain.lifelog.sleep.SleepVisibleDataSourcesRepository
import com.lanvonor.domain.maintenance.MaintenanceStatusRepository
import com.lanvonor.domain.maintenance.MaintenanceStatusUseCase
import com.lanvonor.domain.meal.MealSettingsUseCase
import com.lanvonor.domain.meal.UserMealPictureRepository
import com.lanvonor.domain.meal.UserMealRepository
import com.lanvonor.domain.meal.UserMealUseCase
import com.lanvonor.domain.meal.advice.IMealAdviceRepository
import com.lanvonor.domain.meal.advice.MealAdvicesUseCase
import com.lanvonor.domain.meal.myfood.MyFoodRepository
import com.lanvonor.domain.meal.settings.MealSettingsRepository
import com.lanvonor.domain.meal.top.IMealTopRepository
import com.lanvonor.domain.meal.top.MealTopUseCase
import com.lanvonor.domain.milageactivity.MileageActivityRepository
import com.lanvonor.domain.milageactivity.MileageActivityUseCase
import com.lanvonor.domain.mile.MileHistoryUseCase
import com.lanvonor.domain.mile.MileNavigationItemRepository
import com.lanvonor.domain.mile.MileNavigationItemUseCase
import com.lanvonor.domain.mile.MileProductListUseCase
import com.lanvonor.domain.mile.MileTopUseCase
import com.lanvonor.domain.mile.MileUseRepository
import com.lanvonor.domain.mission.MissionCompleteFlagRepository
import com.lanvonor.domain.navigator.NavigationCategoryGroupRepository
import com.lanvonor.domain.navigator.NavigationCategoryGroupUseCase
import com.lanvonor.domain.navigator.NavigationCategoryGroupsUseCase
import com.lanvonor.domain.navigator.NavigationCategoryRepository
import com.lanvonor.domain.navigator.NavigatorRepository
import com.lanvonor.domain.navigator.NavigatorUseCase
import com.lanvonor.domain.nec.HealthExamDataRepository
import com.lanvonor.domain.nec.HealthExamDataUseCase
import com.lanvonor.domain.nec.HealthSimulationRepository
import com.lanvonor.domain.nec.HealthSimulationUseCase
import com.lanvonor.domain.nec.LspfAvailabilityRepository
import com.lanvonor.domain.nec.lspfsvc.LspfSvcRepository
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerRepository
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase
import com.lanvonor.domain.newchat.RoomMessageRepository
import com.lanvonor.domain.newchat.RoomRepository
import com.lanvonor.domain.nps.NpsRepository
import com.lanvonor.domain.nps.NpsUseCase
import com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository
import com.lanvonor.domain.onboarding.AppTopRepository
import com.lanvonor.domain.onboarding.OnboardingSceneRepository
import com.lanvonor.domain.openid.OpenIdRepository
import com.lanvonor.domain.openid.TwitterRepository
import com.lanvonor.domain.partners.PartnersRepository
import com.lanvonor.domain.pickupactivities.PickUpActivitiesRepository
import com.lanvonor.domain.popup.InformationViewRepository
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.program.ActionRepository
import com.lanvonor.domain.program.DeliveredProgramIdRepository
import com.lanvonor.domain.program.MissionProgramDetailRepository
import com.lanvonor.domain.program.MissionProgramSummaryListsRepository
import com.lanvonor.domain.program.MissionProgramWithDayActionListRepository
import com.lanvonor.domain.program.ProgramChatRepository
import com.lanvonor.domain.program.ProgramPresentationRepository
import com.lanvonor.domain.program.ShouldShowTutorialPopupRepository
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository
import com.lanvonor.domain.rank.RankStatusRepository
import com.lanvonor.domain.review.ReviewMarkAsRequestedRepository
import com.lanvonor.domain.review.ReviewTypeRepository
import com.lanvonor.domain.settingstepranking.SettingStepRankingRepository
import com.lanvonor.domain.socialgroup.SocialGroupRepository
import com.lanvonor.domain.socialgroup.SocialGroupUseCase
import com.lanvonor.domain.step.DataLinkageDataSourceSelectionStatusRepository
import com.lanvonor.domain.step.GoogleFitStepPostRepository
import com.lanvonor.domain.step.GoogleFitStepRepository
import com.lanvonor.domain.step.StepNotificationSettingRepository
import com.lanvonor.domain.step.StepRepository
import com.lanvonor.domain.step.StepUpdatedAtRepository
import com.lanvonor.domain.step.StepUpdatedAtUseCase
import com.lanvonor.domain.step.StepUseCase
import com.lanvonor.domain.subscription.CheckSubscriptionProductPurchasableUseCase
import com.lanvonor.domain.subscription.CheckUserPlusRebootSubscriptionAuthorityUseCase
import com.lanvonor.domain.subscription.IPlusRebootSubscriptionAuthorityRepository
import com.lanvonor.domain.subscription.ISubscriptionRepository
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchUseCase
import com.lanvonor.domain.users.UserAppVersionRepository
import com.lanvonor.domain.users.UserAppVersionUseCase
import com.lanvonor.domain.users.UserProfileRepository
import com.lanvonor.domain.users.UserProfileUseCase
import com.lanvonor.domain.users.UsersAccountRepository
import com.lanvonor.domain.util.SchedulerProvider
import com.lanvonor.domain.webview.WebViewRepository
import com.lanvonor.domain.webview.WebViewUseCase
import com.lanvonor.domain.weight.BodyCompositionRepository
import com.lanvonor.domain.weight.BodyCompositionUseCase
import com.lanvonor.domain.weight.WeightBannerRepository
import com.lanvonor.domain.weight.WeightBannerUseCase
import com.lanvonor.domain.weight.postweight.PostWeightBannerRepository
import com.lanvonor.domain.weight.postweight.PostWeightBannerUseCase
import com.lanvonor.domain.yolanda.MeterRepository
import com.lanvonor.domain.yolanda.MeterUseCase

import java.time.LocalDate

import jp.co.lanvonor.fincapp.DefaultTwitterRepository
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.domain.model.datalinkage.SleepVisibleDataSourcesRepositoryImpl
import jp.co.lanvonor.fincapp.domain.model.other.OtherMenuRepositoryImpl
import jp.co.lanvonor.fincapp.domain.step.DataLinkageDataSourceSelectionStatusRepositoryImpl
import jp.co.lanvonor.fincapp.domain.step.StepNotificationSettingRepositoryImpl
import jp.co.lanvonor.fincapp.repositry.FincrewStatusRepositoryImpl
import jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepRepositoryImpl
import jp.co.lanvonor.fincapp.ui.mypage.steps.MypageStepsRepository
import jp.co.lanvonor.fincapp.utils.AccountRepositoryImpl
import jp.co.lanvonor.fincapp.utils.MeterRepositoryImpl
import jp.co.lanvonor.fincapp.utils.UserMealPictureRepositoryImpl

/**
 * ドメイン側に属するクラスの生成に使用するblocksは本クラスに定義する
 */
object DomainModule {

    /**
     * Returns the implementation it is given, typed as the interface. Whatever container calls
     * this must be able to build MySpaceBannerRepositoryImpl itself, because nothing here
     * constructs it.
     */
    fun provideMySpaceBannerRepository(repo: MySpaceBannerRepositoryImpl): MySpaceBannerRepository =
        repo

    /**
     * Builds the navigator repository from paired in-memory and network stores for both navigator
     * data and filters, plus shared preferences. The scheduler provider lets the repository choose
     * its own threads.
     */
    fun provideNavigatorRepository(
        navigatorInMemoryDataStore: NavigatorInMemoryDataStore,
        navigatorFilterInMemoryDataStore: NavigatorFilterInMemoryDataStore,
        navigatorNetworkDataStore: NavigatorNetworkDataStore,
        navigatorFilterNetworkDataStore: NavigatorFilterNetworkDataStore,
        schedulerProvider: SchedulerProvider,
        sharedPreferenceDataStore: NavigatorSharedPreferenceDataStore
    ): NavigatorRepository {
        // Arguments are positional, so their order must match the NavigatorRepositoryImpl
        // constructor: navigator in-memory, filter in-memory, navigator network, filter network,
        // scheduler provider, preferences. Swapping two stores of the same type would still
        // compile.
        return NavigatorRepositoryImpl(
            navigatorInMemoryDataStore,
            navigatorFilterInMemoryDataStore,
            navigatorNetworkDataStore,
            navigatorFilterNetworkDataStore,
            schedulerProvider,
            sharedPreferenceDataStore
        )
    }

    /**
     * Pairs the repository from provideNavigatorRepository with a scheduler provider. This use
     * case never sees the underlying data stores.
     */
    fun provideNavigatorUseCase(
        repository: NavigatorRepository,
        provider: SchedulerProvider
    ): NavigatorUseCase {
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes.
        return NavigatorUseCase(
            repository = repository,
            provider = provider
        )
    }

    /**
     * Builds the information-view repository that providePopupUseCase wraps. It needs the access
     * token repository so its remote calls can carry the signed-in user's token.
     */
    fun providePopupRepository(
        remoteDataStore: InformationViewRemoteDataStore,
        accessTokenRepository: AccessTokenRepository
    ): InformationViewRepository {
        // The remote data store and token repository are passed by name to
        // DefaultInformationViewRepository, so the parameter names here do not have to match the
        // constructor's.
        return DefaultInformationViewRepository(
            informationViewRemoteDataStore = remoteDataStore,
            accessTokenRepository = accessTokenRepository
        )
    }

    /**
     * Wraps the InformationViewRepository from providePopupRepository. The scheduler provider
     * controls the threads the use case runs on.
     */
    fun providePopupUseCase(
        repository: InformationViewRepository,
        provider: SchedulerProvider
    ): InformationViewUseCase {
        return InformationViewUseCase(
            repository,
            provider
        )
    }

    /**
     * Takes the PlusReboot authority repository built by provideSubscriptionAuthorityRepository
     * further down, so that provider must be resolvable first.
     */
    fun provideCheckUserSubscriptionAuthorityUseCase(
        repository: IPlusRebootSubscriptionAuthorityRepository,
        provider: SchedulerProvider
    ): CheckUserPlusRebootSubscriptionAuthorityUseCase {
        return CheckUserPlusRebootSubscriptionAuthorityUseCase(
            repository,
            provider
        )
    }

    /**
     * Combines a remote store and a local store into one meal repository. Callers of
     * UserMealRepository see a single interface and never pick a source themselves.
     */
    fun provideUserMealRepository(
        mealRemoteDataStore: MealRemoteDataStore,
        mealLocalDataStore: MealLocalDataStore
    ): UserMealRepository {
        // Positional order is remote first, then local, so the two stores must stay in this order
        // for the constructor.
        return UserMealRepositoryImpl(
            mealRemoteDataStore,
            mealLocalDataStore
        )
    }

    /**
     * Only a Context is needed here, so this repository can be created without any network store.
     */
    fun provideUserMealPictureRepository(context: Context): UserMealPictureRepository {
        return UserMealPictureRepositoryImpl(context)
    }

    /**
     * Joins the meal data repository and the meal picture repository in one use case. Both must be
     * resolvable, from provideUserMealRepository and provideUserMealPictureRepository, before this
     * runs.
     */
    fun provideUserMealUseCase(
        repository: UserMealRepository,
        pictureRepository: UserMealPictureRepository,
        provider: SchedulerProvider
    ): UserMealUseCase {
        return UserMealUseCase(repository, pictureRepository, provider)
    }

    /**
     * Takes the MeterRepository that provideMeterRepository returns, together with the scheduler
     * provider.
     */
    fun provideMeterUseCase(
        meterRepository: MeterRepository,
        schedulerProvider: SchedulerProvider
    ): MeterUseCase {
        return MeterUseCase(meterRepository, schedulerProvider)
    }

    /**
     * Forwards an externally built MeterRepositoryImpl as the MeterRepository interface and adds
     * no wiring of its own.
     */
    fun provideMeterRepository(repo: MeterRepositoryImpl): MeterRepository {
        return repo
    }

    /**
     * Builds the ad-unit repository through a static factory rather than a constructor. The same
     * AdUnitRepository type is consumed by provideNativeAdRepository,
     * provideBannerAdRequestUseCase and provideBannerAdUseCase.
     */
    fun provideAdUnitRepository(service: FincAwsApiService): AdUnitRepository {
        return AdUnitRepositoryImpl.create(service)
    }

    /**
     * Assembles native ads from the ad-unit repository together with the user's own data and the
     * user and target tag stores.
     */
    fun provideNativeAdRepository(
        context: Context,
        adUnitRepository: AdUnitRepository,
        remoteMeDataStore: RemoteMeDataStore,
        userTagsRemoteDataStore: UserTagsRemoteDataStore,
        targetTagsRemoteDataStore: TargetTagsRemoteDataStore
    ): NativeAdRepository {
        // context.applicationContext is passed instead of the context argument, so an Activity
        // context handed to this function never reaches the factory.
        return NativeAdRepositoryImpl.create(
            context.applicationContext, adUnitRepository,
            remoteMeDataStore, userTagsRemoteDataStore, targetTagsRemoteDataStore
        )
    }

    /**
     * Backed only by a local data store, so this repository has no remote dependency.
     */
    fun provideAppNotificationRepository(appNotificationLocalDataStore: AppNotificationLocalDataStore): AppNotificationRepository {
        return AppNotificationRepositoryImpl(appNotificationLocalDataStore)
    }

    /**
     * Unlike provideGroupJoinUseCase, this use case is built with no scheduler provider, only the
     * group repository.
     */
    fun provideGroupEntryUseCase(
        grouperGroupRepository: GrouperGroupRepository
    ): GroupEntryUseCase {
        return GroupEntryUseCase(grouperGroupRepository)
    }

    /**
     * Shares the GrouperGroupRepository type with provideGroupEntryUseCase and adds a scheduler
     * provider.
     */
    fun provideGroupJoinUseCase(
        grouperGroupRepository: GrouperGroupRepository,
        schedulerProvider: SchedulerProvider
    ): GroupJoinUseCase {
        return GroupJoinUseCase(
            grouperGroupRepository = grouperGroupRepository,
            schedulerProvider = schedulerProvider
        )
    }

    /**
     * The single remote group store becomes the repository behind both group use cases above.
     */
    fun provideGrouperGroupRepository(
        grouperGroupRemoteDataStore: GrouperGroupRemoteDataStore
    ): GrouperGroupRepository {
        return GrouperGroupRepositoryImpl(
            grouperGroupRemoteDataStore = grouperGroupRemoteDataStore
        )
    }

    /**
     * Needs the AuthDataStore and AccessTokenRepository that provideDeviceAuthDataStore and
     * provideAccessTokenRepository read from FincApplication. The resulting AccountRepository is
     * then passed into provideUserProfileUseCase.
     */
    fun provideAccountRepository(
        authDataStore: AuthDataStore,
        accessTokenRepository: AccessTokenRepository
    ): AccountRepository {
        // Positional order is auth store, then token repository.
        return AccountRepositoryImpl(authDataStore, accessTokenRepository)
    }

    /**
     * Wraps the OpenID remote store; the constructor parameter is named remoteDataStore.
     */
    fun provideOpenIdRepository(
        openIdRemoteDataStore: OpenIdRemoteDataStore
    ): OpenIdRepository {
        return DefaultOpenIdRepository(
            remoteDataStore = openIdRemoteDataStore
        )
    }

    /**
     * Takes no dependencies and builds a new DefaultTwitterRepository on every call.
     */
    fun provideTwitterRepository(): TwitterRepository {
        return DefaultTwitterRepository()
    }

    /**
     * Collects six inputs for the other-menu repository: users, menu, banner and account remote
     * stores, the LSPF connection check store, and a Context.
     */
    fun provideOtherMenuRepository(
        store: UsersRemoteDataStore,
        menuRemoteDataStore: MenuRemoteDataStore,
        context: Context,
        banner: BannerRemoteDataStore,
        usersAccountRemoteDataStore: UsersAccountRemoteDataStore,
        lspfConnectCheckDataStore: LspfConnectCheckDataStore
    ): OtherMenuRepository {
        // Several arguments are renamed on the way in (store becomes user, menuRemoteDataStore
        // becomes menuDataStore, lspfConnectCheckDataStore becomes lspfConnectDataStore), so the
        // named-argument labels show which constructor parameter each input fills.
        return OtherMenuRepositoryImpl(
            user = store,
            menuDataStore = menuRemoteDataStore,
            context = context,
            banner = banner,
            usersAccountRemoteDataStore = usersAccountRemoteDataStore,
            lspfConnectDataStore = lspfConnectCheckDataStore
        )
    }

    /**
     * The letter repository reads through LetterRemoteDataStore only; provideLetterUseCase wraps
     * it.
     */
    fun provideLetterRepository(
        letterRemoteDataStore: LetterRemoteDataStore
    ): LetterRepository {
        return LetterRepositoryImpl(
            letterRemoteDataStore = letterRemoteDataStore
        )
    }

    /**
     * The comment repository is built from its own remote store, separate from the letter store
     * above.
     */
    fun provideCommentRepository(
        commentRemoteDataStore: CommentRemoteDataStore
    ): CommentRepository {
        return CommentRepositoryImpl(
            commentRemoteDataStore = commentRemoteDataStore
        )
    }

    /**
     * Wraps the letter repository with no scheduler provider.
     */
    fun provideLetterUseCase(
        letterRepository: LetterRepository
    ): LetterUseCase {
        return LetterUseCase(
            letterRepository = letterRepository
        )
    }

    /**
     * Wraps the comment repository with no scheduler provider, like provideLetterUseCase.
     */
    fun provideCommentUseCase(
        commentRepository: CommentRepository
    ): CommentUseCase {
        return CommentUseCase(
            commentRepository = commentRepository
        )
    }

    /**
     * The old chat room list has its own repository and store, separate from the
     * ChatRoomListRepository built by provideChatRoomListRepository.
     */
    fun provideOldChatRoomListRepository(
        oldChatRoomListRemoteDataStore: OldChatRoomListRemoteDataStore
    ): OldChatRoomListRepository {
        return OldChatRoomListRepositoryImpl(
            oldChatRoomListRemoteDataStore = oldChatRoomListRemoteDataStore
        )
    }

    /**
     * Takes only the old chat room list repository from provideOldChatRoomListRepository.
     */
    fun provideOldChatRoomListUseCase(
        oldChatRoomListRepository: OldChatRoomListRepository
    ): OldChatRoomListUseCase {
        return OldChatRoomListUseCase(
            oldChatRoomListRepository = oldChatRoomListRepository
        )
    }

    /**
     * Despite the function name, this returns the general StepRepository, backed by the device
     * sensor remote store. provideStepUseCase consumes it.
     */
    fun provideStepSensorRepository(
        deviceSensorRemoteDataStore: StepDeviceSensorRemoteDataStore
    ): StepRepository {
        return StepRepositoryImpl(
            deviceSensorRemoteDataStore
        )
    }

    /**
     * Pairs StepRepository with a scheduler provider; positional order is repository first.
     */
    fun provideStepUseCase(
        stepRepository: StepRepository,
        provider: SchedulerProvider
    ): StepUseCase {
        return StepUseCase(
            stepRepository,
            provider
        )
    }

    /**
     * Takes the repository from provideUserAppVersionRepository, so the stored app version comes
     * from shared preferences.
     */
    fun provideUserAppVersionUseCase(
        userAppVersionRepository: UserAppVersionRepository,
        provider: SchedulerProvider
    ): UserAppVersionUseCase {
        return UserAppVersionUseCase(
            userAppVersionRepository,
            provider
        )
    }

    /**
     * The app version is read and written through a shared-preference store rather than a network
     * store.
     */
    fun provideUserAppVersionRepository(
        appVersionSharedPreferenceDataStore: AppVersionSharedPreferenceDataStore
    ): UserAppVersionRepository {
        return UserAppVersionRepositoryImpl(
            appVersionSharedPreferenceDataStore
        )
    }

    /**
     * Wraps the users account remote store. The same UsersAccountRemoteDataStore type also feeds
     * provideOtherMenuRepository.
     */
    fun provideUsersAccountRepository(
        remoteDataStore: UsersAccountRemoteDataStore
    ): UsersAccountRepository {
        return UsersAccountRepositoryImpl(remoteDataStore)
    }

    /**
     * Needs the repository built by provideCouponCountRepository together with the scheduler
     * provider.
     */
    fun provideCouponCountUseCase(
        couponCountRepository: CouponCountRepository,
        schedulerProvider: SchedulerProvider
    ): CouponCountUseCase {
        return CouponCountUseCase(couponCountRepository, schedulerProvider)
    }

    /**
     * Backed only by the coupon count remote store.
     */
    fun provideCouponCountRepository(
        couponCountRemoteDataStore: CouponCountRemoteDataStore
    ): CouponCountRepository {
        return CouponCountRepositoryImpl(couponCountRemoteDataStore)
    }

    /**
     * The app top repository has one remote store and no local cache wired here.
     */
    fun provideAppTopRepository(
        appTopRemoteDataStore: AppTopRemoteDataStore
    ): AppTopRepository {
        return AppTopRepositoryImpl(appTopRemoteDataStore)
    }

    /**
     * Takes both a remote data store and a flow-based onboarding API service, so the repository
     * has two separate ways to reach the backend.
     */
    fun provideOnboardingSceneRepository(
        onboardingSceneRemoteDataStore: OnboardingSceneRemoteDataStore,
        onboardingApiWithFlowService: FincOnboardingApiWithFlowService
    ): OnboardingSceneRepository {
        // Named arguments pair each input with the same-named constructor parameter.
        return OnboardingSceneRepositoryImpl(
            onboardingSceneRemoteDataStore = onboardingSceneRemoteDataStore,
            onboardingApiWithFlowService = onboardingApiWithFlowService
        )
    }

    /**
     * DefaultWeightBannerRepository reads weight banners from a remote store;
     * provideWeightBannerUseCase wraps it.
     */
    fun provideWeightBannerRepository(
        bannerRemoteDataStore: WeightBannerRemoteDataStore
    ): WeightBannerRepository {
        return DefaultWeightBannerRepository(bannerRemoteDataStore)
    }

    /**
     * Pairs the weight banner repository with a scheduler provider.
     */
    fun provideWeightBannerUseCase(
        bannerRepository: WeightBannerRepository,
        schedulerProvider: SchedulerProvider
    ): WeightBannerUseCase {
        return WeightBannerUseCase(
            bannerRepository,
            schedulerProvider
        )
    }

    /**
     * Builds the body composition repository from its remote store.
     */
    fun provideBodyCompositionRepository(
        bodyCompositionRemoteDataStore: BodyCompositionRemoteDataStore
    ): BodyCompositionRepository {
        return BodyCompositionRepositoryImpl(bodyCompositionRemoteDataStore)
    }

    /**
     * Consumes provideBodyCompositionRepository's result; positional order is repository first.
     */
    fun provideBodyCompositionUseCase(
        bodyCompositionRepository: BodyCompositionRepository,
        schedulerProvider: SchedulerProvider
    ): BodyCompositionUseCase {
        return BodyCompositionUseCase(bodyCompositionRepository, schedulerProvider)
    }

    /**
     * The partners repository reads OAuth results from a data source; the concrete class is
     * PartnersOAuthRepository, not an Impl-suffixed type.
     */
    fun providePartnersRepository(
        partnersOAuthResultDataSource: PartnersOAuthResultDataSource
    ): PartnersRepository {
        return PartnersOAuthRepository(partnersOAuthResultDataSource)
    }

    /**
     * DefaultProfessionalRepository reads through the chat remote store;
     * provideProfessionalUseCase builds on it.
     */
    fun provideProfessionalRepository(
        fiChatRemoteDataStore: FiChatRemoteDataStore
    ): ProfessionalRepository {
        return DefaultProfessionalRepository(fiChatRemoteDataStore)
    }

    /**
     * Pairs the professional repository with a scheduler provider.
     */
    fun provideProfessionalUseCase(
        professionalRepository: ProfessionalRepository,
        schedulerProvider: SchedulerProvider
    ): ProfessionalUseCase {
        return ProfessionalUseCase(professionalRepository, schedulerProvider)
    }

    /**
     * Takes no arguments and builds the repository from two objects read off the FincApplication
     * instance, so the application must be set up before this runs.
     */
    fun providePopupNotificationRepository(): PopupNotificationRepository {
        // getInstance is called once for each set; both values are read at the moment this
        // provider runs and handed to the factory.
        return PopupNotificationRepositoryImpl.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    /**
     * Wraps the step-updated remote store in DefaultStepUpdatedAtRepository.
     */
    fun provideStepUpdatedAtRepository(
        dataStore: StepUpdatedRemoteDateStore
    ): StepUpdatedAtRepository {
        return DefaultStepUpdatedAtRepository(dataStore)
    }

    /**
     * Builds on provideStepUpdatedAtRepository together with the scheduler provider.
     */
    fun provideStepUpdatedAtUseCase(
        stepUpdatedAtRepository: StepUpdatedAtRepository,
        schedulerProvider: SchedulerProvider
    ): StepUpdatedAtUseCase {
        return StepUpdatedAtUseCase(stepUpdatedAtRepository, schedulerProvider)
    }

    /**
     * The category group repository reads from its remote store and is consumed by both navigation
     * category use cases below.
     */
    fun provideNavigationCategoryGroupRepository(
        dataStore: NavigationCategoryGroupRemoteDataStore
    ): NavigationCategoryGroupRepository {
        return NavigationCategoryGroupRepositoryImpl(dataStore)
    }

    /**
     * Builds the plural groups use case from the group repository alone.
     */
    fun provideNavigationCategoryGroupsUseCase(
        navigationCategoriesRepository: NavigationCategoryGroupRepository,
        schedulerProvider: SchedulerProvider,
    ): NavigationCategoryGroupsUseCase {
        // Positional order is repository, then scheduler provider.
        return NavigationCategoryGroupsUseCase(
            navigationCategoriesRepository, schedulerProvider
        )
    }

    /**
     * Category data has its own remote store, separate from category groups.
     */
    fun provideNavigationCategoryRepository(
        dataStore: NavigationCategoryRemoteDataStore
    ): NavigationCategoryRepository {
        return NavigationCategoryRepositoryImpl(dataStore)
    }

    /**
     * Unlike provideNavigationCategoryGroupsUseCase, this singular use case needs both the group
     * repository and the category repository.
     */
    fun provideNavigationCategoryGroupUseCase(
        navigationCategoryGroupsRepository: NavigationCategoryGroupRepository,
        navigationCategoryRepository: NavigationCategoryRepository,
        schedulerProvider: SchedulerProvider
    ): NavigationCategoryGroupUseCase {
        // Positional order is group repository, category repository, scheduler provider; the two
        // repository types differ, so a swap would not compile.
        return NavigationCategoryGroupUseCase(
            navigationCategoryGroupsRepository,
            navigationCategoryRepository,
            schedulerProvider
        )
    }

    /**
     * Returns the AuthDataStore held by the FincApplication instance instead of creating one, so
     * every consumer sees whatever the application holds when this is called.
     */
    fun provideDeviceAuthDataStore(): AuthDataStore =
        FincApplication.getInstance().authDataStore

    /**
     * Builds the authorizing use case from bound method references on the remote store instead of
     * the store itself, so the use case only ever calls signUp and signIn.
     */
    fun provideAuthorizingUseCase(
        schedulerProvider: SchedulerProvider,
        dataStore: AuthDataStore,
        remote: OAuthRemoteDataStore
    ): AuthorizingUseCase = AuthorizingUseCase(
        schedulerProvider,
        dataStore,
        remote::signUp,
        remote::signIn,
    )

    /**
     * Reads the access token repository from FincApplication. provideAccountRepository,
     * providePopupRepository and provideWebViewRepository all take this type.
     */
    fun provideAccessTokenRepository(): AccessTokenRepository =
        FincApplication.getInstance().repository

    /**
     * Returns the authorized environment held by the FincApplication instance.
     */
    fun provideAuthorizedEnvironment(): AuthorizedEnvironment =
        FincApplication.getInstance().environment

    /**
     * Builds AppleSignInRepositoryImpl with no dependencies on each call.
     */
    fun provideAppleSignInRepository(): AppleSignInRepository =
        AppleSignInRepositoryImpl()

    /**
     * Wraps the pick-up featured pages remote store.
     */
    fun providePickUpFeaturedPagesRepository(
        dataStore: PickUpFeaturedPagesRemoteDataStore,
    ): PickUpFeaturedPagesRepository =
        PickUpFeaturedPagesRepositoryImpl(dataStore)

    /**
     * Wraps the featured page remote store, separate from the pick-up store above.
     */
    fun provideFeaturedPageRepository(
        dataStore: FeaturedPageRemoteDataStore,
    ): FeaturedPageRepository =
        FeaturedPageRepositoryImpl(dataStore)

    /**
     * The update-at repository takes its own data store, independent of the featured page stores.
     */
    fun provideFeaturedPageUpdateAtRepository(
        store: FeaturedPageUpdateAtDataStore
    ): FeaturedPageUpdateAtRepository =
        FeaturedPageUpdateAtRepositoryImpl(store)

    /**
     * Wraps the NPS remote store; provideNpsUseCase consumes it.
     */
    fun provideNpsRepository(
        store: NpsRemoteDataStore
    ): NpsRepository =
        NpsRepositoryImpl(store)

    /**
     * Pairs the NPS repository with a scheduler provider.
     */
    fun provideNpsUseCase(
        repository: NpsRepository, provider: SchedulerProvider
    ): NpsUseCase =
        NpsUseCase(repository, provider)

    /**
     * The advice check repository is backed by a local data store.
     */
    fun provideAdviceAgentCheckRepository(
        store: AdviceAgentCheckLocalDataStore
    ): AdviceAgentCheckRepository = AdviceAgentCheckRepositoryImpl(
        store
    )

    /**
     * The advice agent repository is backed by a remote store, separate from the local check store
     * above.
     */
    fun provideAdviceAgentRepository(
        store: AdviceRemoteDataStore
    ): AdviceAgentRepository = AdviceAgentRepositoryImpl(store)

    /**
     * Builds the fincrew status repository from a Context alone; provideFincrewTaskCountUseCase
     * takes it.
     */
    fun provideFincrewStatusRepository(
        context: Context
    ): FincrewStatusRepository {
        return FincrewStatusRepositoryImpl(context)
    }

    /**
     * Has no inputs and creates a new validator each call.
     */
    fun provideValidateRedirectUrlUseCase(): ValidateRedirectUrlUseCase =
        ValidateRedirectUrlUseCase()

    /**
     * Wraps the subscription remote store. The same store type is also passed to
     * provideSubscriptionAuthorityRepository.
     */
    fun provideSubscriptionRepository(
        store: SubscriptionRemoteDataStore
    ): ISubscriptionRepository = SubscriptionRepositoryImpl(store)

    /**
     * Combines the general subscription store with a second store for Metis; positional order is
     * general store first.
     */
    fun provideSubscriptionAuthorityRepository(
        store: SubscriptionRemoteDataStore,
        storeForMetis: SubscriptionRemoteForMetisDataStore
    ): IPlusRebootSubscriptionAuthorityRepository =
        PlusRebootSubscriptionPlusRebootAuthorityRepositoryImpl(store, storeForMetis)

    /**
     * Despite the function name, this returns CheckSubscriptionProductPurchasableUseCase, built
     * from the ISubscriptionRepository of provideSubscriptionRepository.
     */
    fun provideFetchSubscriptionProductsUseCase(
        repository: ISubscriptionRepository,
        schedulerProvider: SchedulerProvider
    ): CheckSubscriptionProductPurchasableUseCase =
        CheckSubscriptionProductPurchasableUseCase(
            repository,
            schedulerProvider,
        )

    /**
     * Wraps the maintenance status remote store.
     */
    fun provideMaintenanceStatusRepository(
        maintenanceStatusRemoteDataStore: MaintenanceStatusRemoteDataStore
    ): MaintenanceStatusRepository =
        MaintenanceStatusRepositoryImpl(maintenanceStatusRemoteDataStore)

    /**
     * Pairs the maintenance repository with a scheduler provider.
     */
    fun provideMaintenanceStatusUseCase(
        repository: MaintenanceStatusRepository,
        provider: SchedulerProvider,
    ): MaintenanceStatusUseCase =
        MaintenanceStatusUseCase(repository, provider)

    /**
     * The step notification setting repository needs only a Context.
     */
    fun provideStepNotificationRepository(
        context: Context
    ): StepNotificationSettingRepository {
        return StepNotificationSettingRepositoryImpl(
            context
        )
    }

    /**
     * The data-source selection status repository needs only a Context, like
     * provideStepNotificationRepository.
     */
    fun provideDataLinkageDataSourceSelectionStatusRepository(
        context: Context
    ): DataLinkageDataSourceSelectionStatusRepository {
        return DataLinkageDataSourceSelectionStatusRepositoryImpl(
            context
        )
    }

    /**
     * Builds the banner request use case on the AdUnitRepository from provideAdUnitRepository.
     */
    fun provideBannerAdRequestUseCase(
        repository: AdUnitRepository,
        provider: SchedulerProvider,
    ): BannerAdRequestUseCase {
        return BannerAdRequestUseCase(
            repository,
            provider
        )
    }

    /**
     * Shares AdUnitRepository with provideBannerAdRequestUseCase but takes no scheduler provider.
     */
    fun provideBannerAdUseCase(repository: AdUnitRepository): AdBannerUseCase {
        return AdBannerUseCase(repository)
    }

    /**
     * Parameters arrive as local data store first, remote store second.
     */
    fun provideSleepVisibleDataSourcesRepository(
        dataStore: SleepDataSourceDataStore,
        sleep: SleepVisibleDataSourceRemoteDataStore
    ): SleepVisibleDataSourcesRepository {
        // The constructor takes them the other way round, remote store first, so this positional
        // order must be kept.
        return SleepVisibleDataSourcesRepositoryImpl(
            sleep,
            dataStore
        )
    }

    /**
     * DefaultSleepBoardRepository reads only the manual sleep remote store.
     */
    fun provideSleepBoardRepository(
        manualRemoteDataStore: SleepManualRemoteDataStore,
    ): SleepBoardRepository {
        return DefaultSleepBoardRepository(manualRemoteDataStore)
    }

    /**
     * Besides the repository and scheduler provider, the use case receives a date fixed at the
     * moment this provider runs.
     */
    fun provideSleepBoardUseCase(
        sleepBoardRepository: SleepBoardRepository,
        schedulerProvider: SchedulerProvider
    ): SleepBoardUseCase {
        // LocalDate.now() uses the system default time zone and is evaluated once per call. For
        // example, a use case built at 23:59 keeps that day's date after midnight, so a new date
        // needs a new call to this provider.
        return SleepBoardUseCase(
            sleepBoardRepository,
            LocalDate.now(),
            schedulerProvider
        )
    }

    /**
     * Wraps the meal settings remote store.
     */
    fun provideMealSettingsRepository(
        store: MealSettingsRemoteDataStore,
    ): MealSettingsRepository {
        return MealSettingsRepositoryImpl(
            store
        )
    }

    /**
     * Pairs the meal settings repository with a scheduler provider.
     */
    fun provideMealSettingsUseCase(
        repository: MealSettingsRepository,
        provider: SchedulerProvider
    ): MealSettingsUseCase {
        return MealSettingsUseCase(
            repository,
            provider
        )
    }

    /**
     * Passes the store by name as dataStore.
     */
    fun provideSleepGoalGetUpTimeRepository(
        store: SleepGoalGetUpTimeRemoteDataStore,
    ): SleepGoalGetUpTimeRepository {
        return SleepGoalGetUpTimeRepositoryImpl(dataStore = store)
    }

    /**
     * Wraps the promotion banner remote store.
     */
    fun providePromotionBannerRepository(
        promotionBannerRemoteDataStore: PromotionBannerRemoteDataStore
    ): PromotionBannerRepository =
        PromotionBannerRepositoryImpl(promotionBannerRemoteDataStore)

    /**
     * Returns the IMealTopRepository interface, backed by the meal top remote store.
     */
    fun provideMealTopRepository(
        store: MealTopRemoteDataStore,
    ): IMealTopRepository {
        return MealTopRepositoryImpl(store)
    }

    /**
     * Builds on provideMealTopRepository together with the scheduler provider.
     */
    fun provideMealTopUseCase(
        repository: IMealTopRepository,
        provider: SchedulerProvider
    ): MealTopUseCase {
        return MealTopUseCase(repository, provider)
    }

    /**
     * OAuth authentication info is kept in a local data store.
     */
    fun provideOAuthAuthenticationInfoRepository(
        store: OAuthAuthenticationLocalDataStore
    ): OAuthAuthenticationInfoRepository = OAuthAuthenticationInfoRepositoryImpl(store)

    /**
     * Combines the profile repository with the AccountRepository of provideAccountRepository, so
     * building it also depends on the FincApplication-held auth store and token repository.
     */
    fun provideUserProfileUseCase(
        userProfileRepository: UserProfileRepository,
        accountRepository: AccountRepository,
        provider: SchedulerProvider
    ): UserProfileUseCase =
        UserProfileUseCase(userProfileRepository, accountRepository, provider)


    /**
     * Wraps the user profile remote store.
     */
    fun provideUserProfileRepository(
        remoteDataStore: UserProfileRemoteDataStore,
    ): UserProfileRepository {
        return UserProfileRepositoryImpl(remoteDataStore)
    }

    /**
     * Returns IMealAdviceRepository, backed by the meal advice remote store.
     */
    fun provideMealAdviceRepository(
        store: MealAdviceRemoteDataStore,
    ): IMealAdviceRepository {
        return MealAdviceRepositoryImpl(store)
    }

    /**
     * Pairs the meal advice repository with a scheduler provider.
     */
    fun provideMealAdvicesUseCase(
        repository: IMealAdviceRepository,
        provider: SchedulerProvider,
    ): MealAdvicesUseCase {
        return MealAdvicesUseCase(
            repository,
            provider
        )
    }

    /**
     * Uses two remote stores, one for the user's foods and one for registration items; positional
     * order matches the parameter order.
     */
    fun provideMyFoodRepository(
        myFoodRemoteDataStore: MyFoodRemoteDataStore,
        myFoodRegistrationItemRemoteDataStore: MyFoodRegistrationItemRemoteDataStore
    ): MyFoodRepository {
        return MyFoodRepositoryImpl(
            myFoodRemoteDataStore,
            myFoodRegistrationItemRemoteDataStore
        )
    }

    /**
     * Takes only a scheduler provider and no repository.
     */
    fun providePlusRebootLaunchUseCase(
        provider: SchedulerProvider,
    ): PlusRebootLaunchUseCase {
        return PlusRebootLaunchUseCase(
            provider
        )
    }

    /**
     * Consumes provideHealthExamDataRepository's result.
     */
    fun provideHealthExamDataUseCase(
        repository: HealthExamDataRepository,
        provider: SchedulerProvider
    ): HealthExamDataUseCase = HealthExamDataUseCase(
        repository,
        provider
    )

    /**
     * Builds the LSPF service repository directly on its API service, with no data store in
     * between.
     */
    fun provideLspfSvcRepository(
        apiService: LspfSvcApiService
    ): LspfSvcRepository =
        LspfSvcRepositoryImpl(apiService)

    /**
     * Wraps the health exam remote store.
     */
    fun provideHealthExamDataRepository(
        healthExamDataRemoteDataStore: HealthExamDataRemoteDataStore
    ): HealthExamDataRepository =
        HealthExamDataRepositoryImpl(healthExamDataRemoteDataStore)

    /**
     * Consumes the HealthSimulationRepository from provideHealthSimulationPathRepository.
     */
    fun provideHealthSimulationPathUseCase(
        repository: HealthSimulationRepository,
        provider: SchedulerProvider
    ): HealthSimulationUseCase = HealthSimulationUseCase(
        repository,
        provider,
    )

    /**
     * Combines mile usage data with rank status; both repositories are built further down from
     * mission and rank API services.
     */
    fun provideMileTopUseCase(
        repository: MileUseRepository,
        rankStatusRepository: RankStatusRepository
    ): MileTopUseCase = MileTopUseCase(
        repository, rankStatusRepository
    )

    /**
     * Builds mile history from the same MileUseRepository type as the top and product list use
     * cases.
     */
    fun provideMileHistoryUseCase(
        repository: MileUseRepository
    ): MileHistoryUseCase = MileHistoryUseCase(
        repository
    )

    /**
     * Wraps the SocialGroupRepository that provideSocialGroupRepository builds on its API service.
     */
    fun provideSocialGroupUseCase(
        repository: SocialGroupRepository
    ): SocialGroupUseCase = SocialGroupUseCase(
        repository,
    )

    /**
     * Shares MileUseRepository with the mile top and history use cases.
     */
    fun provideMileProductListUseCase(
        repository: MileUseRepository
    ): MileProductListUseCase = MileProductListUseCase(
        repository
    )

    /**
     * Wraps the WebViewRepository from provideWebViewRepository, which depends on the access token
     * repository.
     */
    fun provideWebViewUseCase(
        repository: WebViewRepository
    ): WebViewUseCase = WebViewUseCase(
        repository
    )

    /**
     * Wraps the health simulation data store.
     */
    fun provideHealthSimulationPathRepository(
        healthSimulationDataStore: HealthSimulationDataStore
    ): HealthSimulationRepository =
        HealthSimulationRepositoryImpl(
            healthSimulationDataStore,
        )

    /**
     * Uses the same LspfConnectCheckDataStore type that provideOtherMenuRepository receives.
     */
    fun provideLspfAvailabilityRepository(
        lspfConnectCheckDataStore: LspfConnectCheckDataStore
    ): LspfAvailabilityRepository =
        LspfAvailabilityRepositoryImpl(
            lspfConnectCheckDataStore,
        )

    /**
     * Wraps the review type remote store.
     */
    fun provideReviewTypeRepository(
        store: ReviewTypeRemoteDataStore,
    ): ReviewTypeRepository {
        return ReviewTypeRepositoryImpl(store)
    }

    /**
     * Despite the function name, this returns ReviewMarkAsRequestedRepository, built on the review
     * dialog visibility store.
     */
    fun provideReviewDialogVisibilityRepository(
        store: ReviewDialogVisibilityRemoteDataStore,
    ): ReviewMarkAsRequestedRepository {
        return ReviewMarkAsRequestedRepositoryImpl(
            store
        )
    }

    /**
     * The newer chat room list repository; both the community and plain chat room list use cases
     * below consume it.
     */
    fun provideChatRoomListRepository(
        remoteDataStore: ChatRoomListRemoteDataStore,
    ): ChatRoomListRepository {
        return ChatRoomListRepositoryImpl(remoteDataStore)
    }

    /**
     * Shares ChatRoomListRepository with provideChatRoomListUseCase.
     */
    fun provideCommunityChatRoomListUseCase(
        chatRoomListRepository: ChatRoomListRepository,
        provider: SchedulerProvider
    ): CommunityChatRoomListUseCase {
        return CommunityChatRoomListUseCase(
            chatRoomListRepository,
            provider
        )
    }

    /**
     * Parameters arrive as repository then provider.
     */
    fun provideFincrewTaskCountUseCase(
        fincrewStatusRepository: FincrewStatusRepository,
        provider: SchedulerProvider
    ): FincrewTaskCountUseCase {
        // The constructor takes the scheduler provider first and the repository second, so this
        // order must be kept.
        return FincrewTaskCountUseCase(
            provider,
            fincrewStatusRepository,
        )
    }

    /**
     * Same inputs as provideCommunityChatRoomListUseCase but builds ChatRoomListUseCase.
     */
    fun provideChatRoomListUseCase(
        chatRoomListRepository: ChatRoomListRepository,
        provider: SchedulerProvider
    ): ChatRoomListUseCase {
        return ChatRoomListUseCase(
            chatRoomListRepository,
            provider
        )
    }

    /**
     * Consumes the MySpaceBannerRepository forwarded by provideMySpaceBannerRepository.
     */
    fun provideMySpaceBannerUseCase(
        mySpaceBannerRepository: MySpaceBannerRepository,
        provider: SchedulerProvider
    ): MySpaceBannerUseCase {
        // Named arguments map provider to schedulerProvider.
        return MySpaceBannerUseCase(
            repository = mySpaceBannerRepository,
            schedulerProvider = provider
        )
    }

    /**
     * The history repository comes from provideLifelogHistoryRepository, which builds it on
     * FincTryApiWithFlowService.
     */
    fun providesLifelogHistoryUseCase(
        lifelogHistoryRepository: LifelogHistoryRepository,
        provider: SchedulerProvider
    ): LifelogHistoryUseCase {
        return LifelogHistoryUseCase(
            lifelogHistoryRepository,
        )
    }

    /**
     * Wraps the GachaRepository from provideGachaRepository.
     */
    fun providesGachaTopUseCase(
        repository: GachaRepository
    ): GachaTopUseCase = GachaTopUseCase(
        repository
    )

    /**
     * Combines mileage activity data with the mile usage repository; both are built on
     * FincMissionApiWithFlowService.
     */
    fun providesMileageActivityUseCase(
        mileageActivityRepository: MileageActivityRepository,
        mileUseRepository: MileUseRepository
    ): MileageActivityUseCase = MileageActivityUseCase(
        mileageActivityRepository,
        mileUseRepository,
    )

    /**
     * Consumes providePostWeightBannerRepository's result.
     */
    fun providePostWeightBannerUseCase(
        repository: PostWeightBannerRepository,
    ): PostWeightBannerUseCase = PostWeightBannerUseCase(repository)

    /**
     * Consumes provideNavigationItemRepository's result.
     */
    fun provideMileNavigationItemUseCase(
        repository: MileNavigationItemRepository,
    ): MileNavigationItemUseCase = MileNavigationItemUseCase(repository)

    /**
     * Backs the category repository with its category remote store.
     */
    fun provideCalorieConsumingActivityCategoryRepository(
        dataStore: CalorieConsumingActivityCategoryRemoteDataStore,
    ): CalorieConsumingActivityCategoryRepository {
        return CalorieConsumingActivitiesCategoryRepositoryImpl(dataStore)
    }

    /**
     * Wraps the calorie-consuming activity remote store.
     */
    fun provideCalorieConsumingActivityRepository(
        dataStore: CalorieConsumingActivityRemoteDataStore,
    ): CalorieConsumingActivityRepository {
        return CalorieConsumingActivityRepositoryImpl(dataStore)
    }

    /**
     * Wraps the user's own calorie-consuming activity store.
     */
    fun provideUserCalorieConsumingActivitiesRepository(
        dataStore: UserCalorieConsumingActivityRemoteDataStore,
    ): UserCalorieConsumingActivityRepository {
        return UserCalorieConsumingActivitiesRepositoryImpl(dataStore)
    }

    /**
     * Wraps the favourite calorie-consuming activity store.
     */
    fun provideFavoriteCalorieConsumingActivityRepository(
        dataStore: FavoriteCalorieConsumingActivityRemoteDataStore
    ): FavoriteCalorieConsumingActivityRepository {
        return FavoriteCalorieConsumingActivityRepositoryImpl(dataStore)
    }

    /**
     * The detail, delivered-ID and summary list repositories all take the same
     * MissionProgramRemoteDataStore type.
     */
    fun provideMissionProgramDetailRepository(
        dataStore: MissionProgramRemoteDataStore,
    ): MissionProgramDetailRepository {
        return MissionProgramDetailRepositoryImpl(dataStore)
    }

    /**
     * Uses the same store type as the detail repository above.
     */
    fun provideDeliveredProgramIdRepository(
        dataStore: MissionProgramRemoteDataStore,
    ): DeliveredProgramIdRepository {
        return DeliveredProgramIdRepositoryImpl(dataStore)
    }

    /**
     * Despite the function name, this returns MissionProgramSummaryListsRepository.
     */
    fun provideMissionProgramRepository(
        dataStore: MissionProgramRemoteDataStore,
    ): MissionProgramSummaryListsRepository {
        return MissionProgramSummaryListsRepositoryImpl(dataStore)
    }

    /**
     * Uses a separate store type for programs paired with day action lists.
     */
    fun provideMissionProgramTodayActionsRepository(
        dataStore: MissionProgramWithDayActionListRemoteDataStore
    ): MissionProgramWithDayActionListRepository {
        return MissionProgramWithDayActionListRepositoryImpl(dataStore)
    }

    /**
     * Builds lifelog history straight on the flow-based API service, with no data store between
     * them.
     */
    fun provideLifelogHistoryRepository(
        apiWithFlowService: FincTryApiWithFlowService,
    ): LifelogHistoryRepository {
        return LifelogHistoryRepositoryImpl(
            apiWithFlowService,
        )
    }

    /**
     * Mile usage reads through the mission flow API service, the same service type used for gacha
     * and mileage activity.
     */
    fun provideMileUseTopRepository(
        apiService: FincMissionApiWithFlowService
    ): MileUseRepository {
        return MileUseRepositoryImpl(
            apiService
        )
    }

    /**
     * Shares FincTryApiWithFlowService with the lifelog history and post-weight banner
     * repositories.
     */
    fun provideNavigationItemRepository(
        apiService: FincTryApiWithFlowService,
    ): MileNavigationItemRepository = MileNavigationItemRepositoryImpl(apiService)

    /**
     * The web view repository depends only on the access token repository from FincApplication.
     */
    fun provideWebViewRepository(
        repo: AccessTokenRepository
    ): WebViewRepository = WebViewRepositoryImpl(repo)

    /**
     * Returns PickUpActivitiesRepository built on FincChallengeApiService.
     */
    fun provideChallengeRepository(
        apiWithFlowService: FincChallengeApiService,
    ): PickUpActivitiesRepository = PickUpActivitiesRepositoryImpl(apiWithFlowService)

    /**
     * Built directly on the health activity API service.
     */
    fun provideHealthActivityRepository(
        apiWithFlowService: FincHealthActivityApiService,
    ): HealthActivityRepository = HealthActivityRepositoryImpl(apiWithFlowService)

    /**
     * Built on the rank status API service; provideMileTopUseCase consumes it.
     */
    fun provideRankStatusRepository(
        apiWithFlowService: FincRankStatusApiService
    ): RankStatusRepository {
        return RankStatusRepositoryImpl(apiWithFlowService)
    }

    /**
     * Uses the mission flow API service, as MileUseRepository does.
     */
    fun provideGachaRepository(
        apiService: FincMissionApiWithFlowService
    ): GachaRepository {
        return GachaRepositoryImpl(apiService)
    }

    /**
     * Despite the function name, this returns HomeTopRepository built on the home top API service.
     */
    fun provideLifelogSummaryRepository(
        apiWithFlowService: FincHomeTopApiService
    ): HomeTopRepository = HomeTopRepositoryImpl(apiWithFlowService)

    /**
     * The third repository built on FincMissionApiWithFlowService.
     */
    fun provideMileageActivityRepository(
        service: FincMissionApiWithFlowService
    ): MileageActivityRepository = MileageActivityRepositoryImpl(
        service
    )

    /**
     * Built on the step ranking settings service.
     */
    fun provideSettingStepRankingRepository(
        apiWithFlowService: FincSettingStepRankingService
    ): SettingStepRankingRepository = SettingStepRankingRepositoryImpl(apiWithFlowService)

    /**
     * Uses FincTryApiWithFlowService.
     */
    fun providePostWeightBannerRepository(
        apiWithFlowService: FincTryApiWithFlowService
    ): PostWeightBannerRepository = PostWeightBannerRepositoryImpl(apiWithFlowService)

    /**
     * Built on the social group API service; provideSocialGroupUseCase wraps it.
     */
    fun provideSocialGroupRepository(
        apiWithFlowService: FincSocialGroupApiService
    ): SocialGroupRepository = SocialGroupRepositoryImpl(apiWithFlowService)

    /**
     * From here to the end, each function returns its argument typed as the interface, so the
     * container must build each Impl class itself.
     */
    fun provideFitStatsAvailabilityRepository(
        repo: FitStatsAvailabilityRepositoryImpl,
    ): FitStatsAvailabilityRepository = repo

    /**
     * Exposes GoogleFitStepPostRepositoryImpl as GoogleFitStepPostRepository.
     */
    fun provideGoogleFitPostRepository(
        repo: GoogleFitStepPostRepositoryImpl,
    ): GoogleFitStepPostRepository = repo

    /**
     * Exposes GoogleFitStepRepositoryImpl as GoogleFitStepRepository.
     */
    fun provideGoogleFitStepRepository(
        repo: GoogleFitStepRepositoryImpl,
    ): GoogleFitStepRepository = repo

    /**
     * Exposes the program ActionRepositoryImpl as ActionRepository.
     */
    fun provideProgramActionRepository(
        repo: ActionRepositoryImpl,
    ): ActionRepository = repo

    /**
     * Exposes the tutorial popup implementation as its interface.
     */
    fun provideShouldShowTutorialPopupRepository(
        repo: ShouldShowTutorialPopupRepositoryImpl,
    ): ShouldShowTutorialPopupRepository = repo

    /**
     * Exposes the program presentation implementation as its interface.
     */
    fun provideProgramPresentationRepository(
        repo: ProgramPresentationRepositoryImpl,
    ): ProgramPresentationRepository = repo

    /**
     * Exposes the reaction implementation as ReactionRepository.
     */
    fun provideReactionRepository(
        repo: ReactionRepositoryImpl,
    ): ReactionRepository = repo

    /**
     * Returns LikeRepositoryImpl typed as LikeRepository.
     */
    fun provideLetterLikeUserRepository(
        repo: LikeRepositoryImpl,
    ): LikeRepository = repo

    /**
     * Exposes the program chat implementation as its interface.
     */
    fun provideProgramChatRepository(
        repo: ProgramChatRepositoryImpl,
    ): ProgramChatRepository = repo

    /**
     * Exposes the new chat room message implementation as RoomMessageRepository.
     */
    fun provideNewChatRoomMessageRepository(
        repo: RoomMessageRepositoryImpl
    ): RoomMessageRepository = repo

    /**
     * Exposes the new chat RoomRepositoryImpl as RoomRepository.
     */
    fun provideNewChatRoomRepository(
        repo: RoomRepositoryImpl
    ): RoomRepository = repo

    /**
     * Exposes MypageStepRepositoryImpl as MypageStepsRepository; both types live in the app's own
     * UI package.
     */
    fun provideMypageStepsRepository(
        repo: MypageStepRepositoryImpl
    ): MypageStepsRepository = repo

    /**
     * Exposes the mission complete flag implementation as its interface.
     */
    fun provideMissionCompleteFlagRepository(
        repo: MissionCompleteFlagRepositoryImpl
    ): MissionCompleteFlagRepository = repo
}
