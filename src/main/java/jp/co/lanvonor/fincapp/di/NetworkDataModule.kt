/*
 * Builds the app's remote data stores, one factory function per store, each wrapping the API
 * service objects it is given. The object keeps no state, so every call constructs a new store and
 * any sharing of instances is up to the caller. Most functions pass their services straight into
 * the store's constructor. The sleep and step functions first read GraphQL query text from bundled
 * assets through FincAssetUtils using the given Context, and hand that text to the store as well.
 * Several stores are built over the same service type, such as the navigator, letter, onboarding,
 * weight, lifelog and diet coach services.
 */
package jp.co.lanvonor.fincapp.di

import android.content.Context

import co.jp.lanvonor.data.partners.FincPartnerApiService
import co.jp.lanvonor.data.partners.PartnersOAuthResultDataSource

import com.lanvonor.data.adviceengine.AdviceEngineApiService
import com.lanvonor.data.adviceengine.InformationViewRemoteDataStore
import com.lanvonor.data.coupon.CouponApiService
import com.lanvonor.data.coupon.CouponCountRemoteDataStore
import com.lanvonor.data.devicesensor.StepDeviceSensorRemoteDataStore
import com.lanvonor.data.fichat.ChatRoomListRemoteDataStore
import com.lanvonor.data.fichat.FiChatRarecoilApiService
import com.lanvonor.data.fichat.FiChatRemoteDataStore
import com.lanvonor.data.fichat.OldChatRoomListRemoteDataStore
import com.lanvonor.data.grouper.GrouperGroupRemoteDataStore
import com.lanvonor.data.letter.CommentRemoteDataStore
import com.lanvonor.data.letter.LetterRemoteDataStore
import com.lanvonor.data.maintenance.MaintenanceStatusRemoteDataStore
import com.lanvonor.data.meal.MealRemoteDataStore
import com.lanvonor.data.meal.RecordMealRarecoilApiService
import com.lanvonor.data.meal.mealAdvice.MealAdviceApiService
import com.lanvonor.data.meal.mealAdvice.MealAdviceRemoteDataStore
import com.lanvonor.data.meal.myfood.MyFoodRegistrationItemRemoteDataStore
import com.lanvonor.data.meal.myfood.MyFoodRemoteDataStore
import com.lanvonor.data.meal.settings.MealSettingsApiService
import com.lanvonor.data.meal.settings.MealSettingsRemoteDataStore
import com.lanvonor.data.meal.top.MealTopApiService
import com.lanvonor.data.meal.top.MealTopRemoteDataStore
import com.lanvonor.data.menu.MenuApiService
import com.lanvonor.data.menu.MenuRemoteDataStore
import com.lanvonor.data.navigator.NavigationCategoryGroupRemoteDataStore
import com.lanvonor.data.navigator.NavigationCategoryRemoteDataStore
import com.lanvonor.data.navigator.NavigatorFilterNetworkDataStore
import com.lanvonor.data.navigator.NavigatorNetworkDataStore
import com.lanvonor.data.nec.HealthExamDataRemoteDataStore
import com.lanvonor.data.onboarding.AppTopRemoteDataStore
import com.lanvonor.data.onboarding.OnboardingSceneRemoteDataStore
import com.lanvonor.data.openid.OpenIdRemoteDataStore
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.data.service.FincLetterApiService
import com.lanvonor.data.service.FincLifelogApiService
import com.lanvonor.data.service.FincMaintenanceStatusApiService
import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.data.service.FincOnboardingApiService
import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.data.sleep.SleepManualRemoteDataStore
import com.lanvonor.data.step.StepUpdatedRemoteDateStore
import com.lanvonor.data.user.UserProfileRemoteDataStore
import com.lanvonor.data.weight.BodyCompositionRemoteDataStore
import com.lanvonor.data.weight.WeightApiService
import com.lanvonor.data.weight.WeightBannerRemoteDataStore

import jp.co.lanvonor.fincapp.utils.FincAssetUtils

/**
 * Stateless holder of factory functions; none of them cache, validate or transform their
 * arguments.
 */
object NetworkDataModule {

    /**
     * Despite the notification name, this builds the same navigator store type over the navigator
     * service used by the three other navigator functions below.
     */
    fun provideNotificationNetworkDataStore(
        fincNavigatorApiService: FincNavigatorApiService
    ): NavigatorNetworkDataStore {
        return NavigatorNetworkDataStore(fincNavigatorApiService)
    }

    fun provideNavigatorFilterNetworkDataStore(
        fincNavigatorApiService: FincNavigatorApiService
    ): NavigatorFilterNetworkDataStore {
        return NavigatorFilterNetworkDataStore(fincNavigatorApiService)
    }

    /**
     * The meal store is the only one here that takes both the lifelog service and the Rarecoil
     * meal service, passed in that positional order.
     */
    fun provideMealRemoteDataStore(
        fincLifelogApiService: FincLifelogApiService,
        recordMealRarecoilApiService: RecordMealRarecoilApiService
    ): MealRemoteDataStore {
        return MealRemoteDataStore(fincLifelogApiService, recordMealRarecoilApiService)
    }

    /**
     * Shares the Rarecoil meal service type with the meal store above, but receives only that one
     * service.
     */
    fun provideMyFoodRemoteDataStore(
        recordMealRarecoilApiService: RecordMealRarecoilApiService
    ): MyFoodRemoteDataStore {
        return MyFoodRemoteDataStore(recordMealRarecoilApiService)
    }

    /**
     * Takes no service or Context, so this store is built with no network dependency passed in
     * from here.
     */
    fun provideMyFoodRegistrationItemRemoteStore(): MyFoodRegistrationItemRemoteDataStore {
        return MyFoodRegistrationItemRemoteDataStore()
    }

    /**
     * Named for popups but returns the information-view store built over the advice engine
     * service.
     */
    fun providePopupRemoteDataStore(
        adviceEngineApiService: AdviceEngineApiService
    ): InformationViewRemoteDataStore {
        return InformationViewRemoteDataStore(adviceEngineApiService)
    }

    fun provideGrouperGroupRemoteDataStore(
        socialGroupApiService: FincSocialGroupApiService
    ): GrouperGroupRemoteDataStore {
        return GrouperGroupRemoteDataStore(socialGroupApiService)
    }

    /**
     * The OpenId store is built over the diet coach service, the same type also given to the user
     * profile and step sensor stores.
     */
    fun provideOpenIdRemoteDataStore(
        fincDietCoachApi: FincDietCoachApiService
    ): OpenIdRemoteDataStore {
        return OpenIdRemoteDataStore(fincDietCoachApi)
    }

    /**
     * Needs a Context only to reach the app's assets for the sleep query text.
     */
    fun provideSleepManualRemoteDataStore(
        fincFrontApiService: FincFrontApiService,
        context: Context
    ): SleepManualRemoteDataStore {
        // The asset is read on every call, on whatever thread calls this, and its text is handed
        // to the store as a ready query string.
        val sleepRecordsGraphQL = FincAssetUtils.getLocalTextFile(
            context,
            "graphql/SleepRecordsByTerm.graphql"
        )
        return SleepManualRemoteDataStore(fincFrontApiService, sleepRecordsGraphQL)
    }

    /**
     * Letter and comment stores are both built over the same letter service type.
     */
    fun provideLetterRemoteDataStore(
        letterApiService: FincLetterApiService
    ): LetterRemoteDataStore {
        return LetterRemoteDataStore(letterApiService)
    }

    fun provideCommentRemoteDataStore(
        letterApiService: FincLetterApiService
    ): CommentRemoteDataStore {
        return CommentRemoteDataStore(letterApiService)
    }

    /**
     * Uses the same chat service type as the newer chat room list store further down.
     */
    fun provideOldChatRoomListRemoteDataStore(
        chatApiService: FincChatApiService
    ): OldChatRoomListRemoteDataStore {
        return OldChatRoomListRemoteDataStore(chatApiService)
    }

    /**
     * Takes three services plus a Context. The Context is used only to load the step query texts
     * before the store is built.
     */
    fun provideStepDeviceSensorRemoteDataStore(
        service: FincFrontApiService,
        fincDietCoachApiService: FincDietCoachApiService,
        lifelogApiService: FincLifelogApiService,
        context: Context
    ): StepDeviceSensorRemoteDataStore {
        // Holds three entries, one asset read each, keyed "daily", "weekly" and "monthly"; these
        // keys are the only link between a query text and its period.
        val queryMap = mapOf(
            Pair("daily", FincAssetUtils.getLocalTextFile(
                context,
                "graphql/step/DailyStepRequest.graphql"
            )),
            Pair("weekly", FincAssetUtils.getLocalTextFile(
                context,
                "graphql/step/WeeklyStepRequest.graphql"
            )),
            Pair("monthly", FincAssetUtils.getLocalTextFile(
                context,
                "graphql/step/MonthlyStepRequest.graphql"
            ))
        )
        // Arguments go in positional order front service, diet coach service, lifelog service,
        // then the query map; swapping two services of different types would not compile.
        return StepDeviceSensorRemoteDataStore(service, fincDietCoachApiService, lifelogApiService, queryMap)
    }

    /**
     * The app top and onboarding scene stores are built over the same onboarding service type.
     */
    fun provideAppTopRemoteDataStore(
        onboardingApiService: FincOnboardingApiService
    ): AppTopRemoteDataStore {
        return AppTopRemoteDataStore(onboardingApiService)
    }


    fun provideOnboardingSceneRemoteDataStore(
        onboardingApiService: FincOnboardingApiService
    ): OnboardingSceneRemoteDataStore {
        return OnboardingSceneRemoteDataStore(onboardingApiService)
    }

    fun provideMenuRemoteDataStore(
        menuApiService: MenuApiService
    ): MenuRemoteDataStore {
        return MenuRemoteDataStore(menuApiService)
    }

    fun provideMealSettingsRemoteDataStore(
        mealSettingsApiService: MealSettingsApiService
    ): MealSettingsRemoteDataStore {
        return MealSettingsRemoteDataStore(mealSettingsApiService)
    }

    fun provideMealTopRemoteDataStore(
        mealTopApiService: MealTopApiService
    ): MealTopRemoteDataStore {
        return MealTopRemoteDataStore(mealTopApiService)
    }

    fun provideMealAdviceRemoteDataStore(
        mealAdviceApiService: MealAdviceApiService
    ): MealAdviceRemoteDataStore {
        return MealAdviceRemoteDataStore(mealAdviceApiService)
    }

    /**
     * The weight banner and body composition stores share the weight service type.
     */
    fun provideWeightBannerRemoteDataStore(
        weightApiService: WeightApiService
    ): WeightBannerRemoteDataStore {
        return WeightBannerRemoteDataStore(weightApiService)
    }

    fun provideBodyCompositionRemoteDataStore(
        weightApiService: WeightApiService
    ): BodyCompositionRemoteDataStore {
        return BodyCompositionRemoteDataStore(weightApiService)
    }

    /**
     * Builds a data source rather than a data store, from the partner service in a separately
     * named package.
     */
    fun providePartnersOAuthResultDataSource(
        partnerApiService: FincPartnerApiService
    ): PartnersOAuthResultDataSource {
        return PartnersOAuthResultDataSource(partnerApiService)
    }

    /**
     * Builds the chat store over the Rarecoil chat service, a different type from the chat service
     * used by the two chat room list stores.
     */
    fun provideFiChatRemoteDataStore(
        fiChatApiService: FiChatRarecoilApiService
    ): FiChatRemoteDataStore {
        return FiChatRemoteDataStore(fiChatApiService)
    }

    /**
     * Function name says "UpdatedAt" while the returned type is StepUpdatedRemoteDateStore; both
     * refer to the same store built over the lifelog service.
     */
    fun provideStepUpdatedAtRemoteStore(
        fincLifelogApiService: FincLifelogApiService
    ): StepUpdatedRemoteDateStore {
        return StepUpdatedRemoteDateStore(fincLifelogApiService)
    }

    /**
     * Despite the plural name, this returns the category group store, not the single-category
     * store built by the next function.
     */
    fun provideNavigationCategoriesRemoteDataStore(
        navigatorApiService: FincNavigatorApiService
    ): NavigationCategoryGroupRemoteDataStore {
        return NavigationCategoryGroupRemoteDataStore(navigatorApiService)
    }

    fun provideNavigationCategoryRemoteDataStore(
        navigatorApiService: FincNavigatorApiService
    ): NavigationCategoryRemoteDataStore {
        return NavigationCategoryRemoteDataStore(navigatorApiService)
    }

    fun provideMaintenanceStatusRemoteDataStore(
        fincMaintenanceStatusApiService: FincMaintenanceStatusApiService
    ): MaintenanceStatusRemoteDataStore {
        return MaintenanceStatusRemoteDataStore(fincMaintenanceStatusApiService)
    }

    fun provideUserProfileRemoteDataStore(
        fincDietCoachApiService: FincDietCoachApiService
    ): UserProfileRemoteDataStore {
        return UserProfileRemoteDataStore(fincDietCoachApiService)
    }

    fun provideCouponCountRemoteDataStore(
        couponApiService: CouponApiService
    ): CouponCountRemoteDataStore {
        return CouponCountRemoteDataStore(couponApiService)
    }

    /**
     * The parameter is named couponApiService but its type is the chat service, which is what the
     * chat room list store receives.
     */
    fun provideChatRoomListRemoteDataStore(
        couponApiService: FincChatApiService
    ): ChatRoomListRemoteDataStore {
        return ChatRoomListRemoteDataStore(couponApiService)
    }

    /**
     * The health exam store is the only one here built over the try service.
     */
    fun provideHealthExamDataRemoteDataStore(
        fincTryApiService: FincTryApiService
    ): HealthExamDataRemoteDataStore {
        return HealthExamDataRemoteDataStore(fincTryApiService)
    }
}
