/*
 * Builds the Hilt bindings for the app's HTTP API service interfaces. There are two routes to a
 * service. Some come from FincServiceFactory, reached through getInstance with the application
 * context. The rest are created by Retrofit from a Retrofit.Builder that this module also
 * provides. That builder wraps a client built from the OkHttpClient.Builder provided here, which
 * stamps the common headers and installs the interceptor chain and timeouts, so every
 * Retrofit-made service shares that HTTP setup. Each Retrofit-based provider applies its own
 * property object with setProperty before calling build, and some also add a Gson converter.
 */
package jp.co.lanvonor.fincapp.di

import android.content.Context
import android.os.Build

import co.jp.lanvonor.data.aws.FincAwsApiService
import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.partners.FincPartnerApiService
import co.jp.lanvonor.data.retrofit.AdviceEngineRetrofitProperty
import co.jp.lanvonor.data.retrofit.setProperty
import co.jp.lanvonor.data.retrofit.setHeader

import com.lanvonor.data.adviceagent.AdviceAgentApiRetrofitProperty
import com.lanvonor.data.adviceagent.AdviceAgentApiService
import com.lanvonor.data.adviceengine.AdviceEngineApiService
import com.lanvonor.data.converter.PrimitiveStringConverterFactory
import com.lanvonor.data.coupon.CouponApiRetrofitProperty
import com.lanvonor.data.coupon.CouponApiService
import com.lanvonor.data.fichat.FiChatApiRetrofitProperty
import com.lanvonor.data.fichat.FiChatRarecoilApiService
import com.lanvonor.data.healthactivity.HealthActivityApiWithFlowProperty
import com.lanvonor.data.hometop.HomeTopApiWithFlowProperty
import com.lanvonor.data.lifelog.calorieconsumingactivity.RecordCalorieConsumingActivityRarecoilApiService
import com.lanvonor.data.lifelog.calorieconsumingactivity.RecordCalorieConsumingActivityRarecoilRetrofitProperty
import com.lanvonor.data.lifelog.history.LifelogHistoryApiWithFlowProperty
import com.lanvonor.data.meal.MealRarecoilRetrofitProperty
import com.lanvonor.data.meal.MealsRarecoilRetrofitProperty
import com.lanvonor.data.meal.RecordMealRarecoilApiService
import com.lanvonor.data.meal.RecordMealsRarecoilRetrofitProperty
import com.lanvonor.data.meal.mealAdvice.MealAdviceApiService
import com.lanvonor.data.meal.settings.MealSettingsApiService
import com.lanvonor.data.meal.top.MealTopApiService
import com.lanvonor.data.menu.MenuApiRetrofitProperty
import com.lanvonor.data.menu.MenuApiService
import com.lanvonor.data.mile.FincMissionApiWithFlowProperty
import com.lanvonor.data.nec.lspfsvc.LspfSvcApiService
import com.lanvonor.data.newchat.NewChatApiService
import com.lanvonor.data.onboarding.FincOnboardingApiWithFlowProperty
import com.lanvonor.data.pickupactivities.PickUpActivitiesApiWithFlowProperty
import com.lanvonor.data.program.FincMissionProgramApiService
import com.lanvonor.data.rank.RankStatusApiWithFlowProperty
import com.lanvonor.data.service.FincAccountManagerApiService
import com.lanvonor.data.service.FincChallengeApiService
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.data.service.FincHealthActivityApiService
import com.lanvonor.data.service.FincHomeTopApiService
import com.lanvonor.data.service.FincLetterApiService
import com.lanvonor.data.service.FincLifelogApiService
import com.lanvonor.data.service.FincMaintenanceStatusApiService
import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.data.service.FincNavigatorApiService
import com.lanvonor.data.service.FincOnboardingApiService
import com.lanvonor.data.service.FincOnboardingApiWithFlowService
import com.lanvonor.data.service.FincRankStatusApiService
import com.lanvonor.data.service.FincSettingStepRankingService
import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.data.service.FincSubscriptionApiService
import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.data.service.FincTryApiWithFlowService
import com.lanvonor.data.settingstepranking.SettingStepRankingFlowProperty
import com.lanvonor.data.util.Hook
import com.lanvonor.data.weight.WeightApiRetrofitProperty
import com.lanvonor.data.weight.WeightApiService

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named

import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.api.HeaderInterceptor
import jp.co.lanvonor.fincapp.api.HttpStatusInterceptor
import jp.co.lanvonor.fincapp.api.MockInterceptor
import jp.co.lanvonor.fincapp.api.UpdateInterceptor
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState
import jp.co.lanvonor.fincapp.develop.StethoInterceptorProvider
import jp.co.lanvonor.fincapp.domain.provider.Setting

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object ApiServiceModule {

    /**
     * Hilt passes the application context here, so the factory is never handed a short-lived
     * activity context.
     */
    @Provides
    @Reusable
    fun provideNewChatService(@ApplicationContext context: Context): NewChatApiService = FincServiceFactory
        .getInstance(context)
        .createNewChatApiService()

    /**
     * Same factory route as the chat service, so it takes whatever HTTP setup the factory gives
     * its services, not the OkHttpClient.Builder defined further down.
     */
    @Provides
    @Reusable
    fun provideLspfSvcApiService(@ApplicationContext context: Context): LspfSvcApiService = FincServiceFactory
        .getInstance(context)
        .createLspfSvcApiService()

    /**
     * Gets its own Retrofit.Builder because provideRetrofitBuilder is unscoped, so the property
     * applied here changes only this builder.
     */
    @Provides
    @Reusable
    fun provideFincTryApiWithFlowService(
        retrofitBuilder: Retrofit.Builder
    ): FincTryApiWithFlowService =
        retrofitBuilder
            .setProperty(LifelogHistoryApiWithFlowProperty())
            .build()
            .create(FincTryApiWithFlowService::class.java)

    /**
     * Same pattern: property first, then build, then create, so the property is in place before
     * Retrofit fixes its configuration.
     */
    @Provides
    @Reusable
    fun provideFincMissionApiWithFlowService(
        retrofitBuilder: Retrofit.Builder
    ): FincMissionApiWithFlowService =
        retrofitBuilder
            .setProperty(FincMissionApiWithFlowProperty())
            .build()
            .create(FincMissionApiWithFlowService::class.java)

    /**
     * setProperty must come before build(), since a built Retrofit no longer reads changes made to
     * the builder.
     */
    @Provides
    @Reusable
    fun provideFincOnboardingApiWithFlowService(
        retrofitBuilder: Retrofit.Builder
    ): FincOnboardingApiWithFlowService =
        retrofitBuilder
            .setProperty(FincOnboardingApiWithFlowProperty())
            .build()
            .create(FincOnboardingApiWithFlowService::class.java)

    /**
     * Adds no converter of its own, so response bodies go through the converters installed by
     * provideRetrofitBuilder and anything the property sets up.
     */
    @Provides
    @Reusable
    fun provideAdviceEngineService(retrofitBuilder: Retrofit.Builder): AdviceEngineApiService =
        retrofitBuilder
            .setProperty(AdviceEngineRetrofitProperty())
            .build()
            .create(AdviceEngineApiService::class.java)

    /**
     * Builds a separate Retrofit instance, and with it a separate OkHttpClient, for the menu API.
     */
    @Provides
    @Reusable
    fun provideMenuService(retrofitBuilder: Retrofit.Builder): MenuApiService =
        retrofitBuilder
            .setProperty(MenuApiRetrofitProperty())
            .build()
            .create(MenuApiService::class.java)

    /**
     * Gson is added after PrimitiveStringConverterFactory, and Retrofit asks converter factories
     * in the order they were added. Any type the primitive factory accepts is still converted by
     * it, and Gson only gets the types that factory declines.
     */
    @Provides
    @Reusable
    fun provideRecordMealService(retrofitBuilder: Retrofit.Builder): RecordMealRarecoilApiService =
        retrofitBuilder
            .setProperty(MealRarecoilRetrofitProperty())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RecordMealRarecoilApiService::class.java)

    /**
     * Uses the same property as provideRecordMealService but builds its own Retrofit, so the two
     * services share configuration but not the object.
     */
    @Provides
    @Reusable
    fun provideMealSettingMealService(retrofitBuilder: Retrofit.Builder): MealSettingsApiService =
        retrofitBuilder
            .setProperty(MealRarecoilRetrofitProperty())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MealSettingsApiService::class.java)

    /**
     * Uses the plural records property rather than the single-meal one used by the two providers
     * above, again with Gson after the shared converters.
     */
    @Provides
    @Reusable
    fun provideMealTopService(retrofitBuilder: Retrofit.Builder): MealTopApiService =
        retrofitBuilder
            .setProperty(RecordMealsRarecoilRetrofitProperty())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MealTopApiService::class.java)

    /**
     * Gson is appended last here as well, so the primitive converter keeps priority for the types
     * it handles.
     */
    @Provides
    @Reusable
    fun provideMealsAdviceService(retrofitBuilder: Retrofit.Builder): MealAdviceApiService =
        retrofitBuilder
            .setProperty(MealsRarecoilRetrofitProperty())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MealAdviceApiService::class.java)


    /**
     * No Gson converter is added, unlike the meal providers, so this service relies only on the
     * shared converters and its property.
     */
    @Provides
    @Reusable
    fun provideWeightService(retrofitBuilder: Retrofit.Builder): WeightApiService =
        retrofitBuilder
            .setProperty(WeightApiRetrofitProperty())
            .build()
            .create(WeightApiService::class.java)

    /**
     * Standard property-then-build chain on a fresh builder.
     */
    @Provides
    @Reusable
    fun provideFiChatService(retrofitBuilder: Retrofit.Builder): FiChatRarecoilApiService =
        retrofitBuilder
            .setProperty(FiChatApiRetrofitProperty())
            .build()
            .create(FiChatRarecoilApiService::class.java)

    /**
     * Coupon requests go through the same interceptors and timeouts as every other Retrofit-built
     * service.
     */
    @Provides
    @Reusable
    fun provideCouponApiService(retrofitBuilder: Retrofit.Builder): CouponApiService =
        retrofitBuilder
            .setProperty(CouponApiRetrofitProperty())
            .build()
            .create(CouponApiService::class.java)

    /**
     * Adds Gson after the shared converters, with the same ordering consequence as the meal
     * services.
     */
    @Provides
    @Reusable
    fun provideRecordCalorieConsumingActivityRarecoilApiService(
        retrofitBuilder: Retrofit.Builder
    ): RecordCalorieConsumingActivityRarecoilApiService =
        retrofitBuilder
            .setProperty(RecordCalorieConsumingActivityRarecoilRetrofitProperty())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RecordCalorieConsumingActivityRarecoilApiService::class.java)

    /**
     * Fresh builder per call, so this property never mixes with another provider's.
     */
    @Provides
    @Reusable
    fun provideAdviceAgentApiService(retrofitBuilder: Retrofit.Builder): AdviceAgentApiService =
        retrofitBuilder
            .setProperty(AdviceAgentApiRetrofitProperty())
            .build()
            .create(AdviceAgentApiService::class.java)

    @Provides
    @Reusable
    fun provideFincDietCoachService(@ApplicationContext context: Context): FincDietCoachApiService =
        FincServiceFactory
            .getInstance(context)
            .createDietCoachService()

    /**
     * Factory-made, so its headers and interceptors come from FincServiceFactory, not from
     * provideOkHttpClientBuilder.
     */
    @Provides
    @Reusable
    fun provideFincSocialGroupApiService(@ApplicationContext context: Context): FincSocialGroupApiService =
        FincServiceFactory
            .getInstance(context)
            .createSocialGroupService()

    /**
     * Same factory route with the application context.
     */
    @Provides
    @Reusable
    fun provideFincPartnerApiService(@ApplicationContext context: Context): FincPartnerApiService =
        FincServiceFactory
            .getInstance(context)
            .createPartnerService()

    /**
     * Separate from the flow-based onboarding service above, which is built by Retrofit from the
     * shared builder.
     */
    @Provides
    @Reusable
    fun provideFincOnboardingApiService(@ApplicationContext context: Context): FincOnboardingApiService =
        FincServiceFactory
            .getInstance(context)
            .createOnboardingService()

    /**
     * Factory-made like the providers around it.
     */
    @Provides
    @Reusable
    fun provideFincLetterApiService(@ApplicationContext context: Context): FincLetterApiService =
        FincServiceFactory
            .getInstance(context)
            .createLetterService()

    /**
     * Factory route; the returned type comes from the data.aws package.
     */
    @Provides
    @Reusable
    fun provideFincAwsService(@ApplicationContext context: Context): FincAwsApiService =
        FincServiceFactory
            .getInstance(context)
            .createAwsService()

    /**
     * Factory-made chat service, separate from the newer chat and FiChat services that use other
     * routes.
     */
    @Provides
    @Reusable
    fun provideFincChatApiService(@ApplicationContext context: Context): FincChatApiService =
        FincServiceFactory
            .getInstance(context)
            .createChatService()

    /**
     * Factory route with the application context.
     */
    @Provides
    @Reusable
    fun provideFincLifelogApiService(@ApplicationContext context: Context): FincLifelogApiService =
        FincServiceFactory
            .getInstance(context)
            .createLifeLogService()

    /**
     * Unqualified binding for FincFrontApiService; plain injections get this one, not the
     * front_without_header variant.
     */
    @Provides
    @Reusable
    fun provideFincFrontApiService(@ApplicationContext context: Context): FincFrontApiService =
        FincServiceFactory
            .getInstance(context)
            .createFrontService()

    @Provides
    @Named("front_without_header")
    @Reusable
    fun provideFincFrontApiServiceWithOutHeader(@ApplicationContext context: Context): FincFrontApiService =
        FincServiceFactory
            .getInstance(context)
            .createFrontServiceWithOutHeader()

    /**
     * Factory-made, distinct from the FincTryApiWithFlowService built through Retrofit.
     */
    @Provides
    @Reusable
    fun provideFincTryApiService(@ApplicationContext context: Context): FincTryApiService =
        FincServiceFactory
            .getInstance(context)
            .createTryService()

    @Provides
    @Named("header")
    @Reusable
    fun provideFincDietCoachApiServiceWithoutHeader(@ApplicationContext context: Context): FincDietCoachApiService =
        FincServiceFactory
            .getInstance(context)
            .createDietCoachServiceWithoutHeader()

    /**
     * Factory route with the application context.
     */
    @Provides
    @Reusable
    fun provideFincNavigatorApiService(@ApplicationContext context: Context): FincNavigatorApiService =
        FincServiceFactory
            .getInstance(context)
            .createNavigatorService()

    /**
     * Factory-made like the providers around it.
     */
    @Provides
    @Reusable
    fun provideFincSubscriptionApiService(@ApplicationContext context: Context): FincSubscriptionApiService =
        FincServiceFactory
            .getInstance(context)
            .createSubscriptionService()

    /**
     * Factory-made like the providers around it.
     */
    @Provides
    @Reusable
    fun provideMissionProgramService(@ApplicationContext context: Context): FincMissionProgramApiService =
        FincServiceFactory
            .getInstance(context)
            .createMissionProgramService()

    @Provides
    @Named("without_header")
    @Reusable
    fun provideFincStatusApiServiceWithoutHeader(@ApplicationContext context: Context): FincMaintenanceStatusApiService =
        FincServiceFactory
            .getInstance(context)
            .createMaintenanceStatusService()

    @Provides
    @Named("without_account")
    @Reusable
    fun provideFincAccountManagerApiServiceWithoutHeader(@ApplicationContext context: Context): FincAccountManagerApiService =
        FincServiceFactory
            .getInstance(context)
            .createFincAccountManagerApiServiceWithoutHeader()

    /**
     * Returns a builder, not a client, and each build() on it yields a new OkHttpClient with these
     * settings. MockInterceptor is an application interceptor, so it runs before every network
     * interceptor. Network interceptors run in the order they were added on each network request.
     * HeaderInterceptor, added last, sees the request after all the others have changed it and
     * sees the response first. The OS version header is the SDK level as a string, for example 34
     * becomes "34". The also block returns this same builder whatever the hook does.
     */
    @Suppress("DEPRECATION")
    @Provides
    @Reusable
    fun provideOkHttpClientBuilder(
        @ApplicationContext context: Context,
        accessTokenRepository: AccessTokenRepository,
        authDataStore: AuthDataStore,
    ): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .setHeader(
                FincHeaderBuilder()
                    .setAuthorization(null)
                    .setClientType("finc_app")
                    .setAppVersion("10.8.0")
                    .setOS("android")
                    .setDevice(Build.DEVICE)
                    .setModel(Build.MODEL)
                    .setOSVersion(Build.VERSION.SDK_INT.toString())
                    .setOSVersionRelease(Build.VERSION.RELEASE)
                    .setGZip("gzip")
                    .setAndroidId(Setting.getAndroidId(context))
                    .build()
            )
            .addNetworkInterceptor(UpdateInterceptor(context, ApplicationRuntimeState.getInstance()))
            .addNetworkInterceptor(HttpStatusInterceptor(context))
            .addInterceptor(MockInterceptor(context))
            .addNetworkInterceptor(StethoInterceptorProvider.get())
            // 他のインスタンスも含めて最後に
            .addNetworkInterceptor(
                HeaderInterceptor(
                    context = context,
                    repository = accessTokenRepository,
                    authDataStore = authDataStore
                )
            )
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .also { Hook.hookOkHttpClient(it) }

    /**
     * Unscoped, so Dagger calls it for every injection. Each service provider gets a new
     * Retrofit.Builder wrapping a new OkHttpClient with 15-second read and write timeouts; the
     * connect timeout keeps OkHttp's default. Converters or properties one provider adds therefore
     * never reach another. PrimitiveStringConverterFactory is registered first, so it is consulted
     * before any Gson converter added later, and apply returns this builder regardless of the
     * hook.
     */
    @Provides
    fun provideRetrofitBuilder(okHttpClientBuilder: OkHttpClient.Builder): Retrofit.Builder =
        Retrofit
            .Builder()
            .client(okHttpClientBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(PrimitiveStringConverterFactory())
            .apply { Hook.hookRetrofit(this) }

    /**
     * Binds FincChallengeApiService using the pick-up activities property. The method name plays
     * no part in which type injection sites receive.
     */
    @Provides
    @Reusable
    fun provideFincChallengeApiService(retrofitBuilder: Retrofit.Builder): FincChallengeApiService =
        retrofitBuilder
            .setProperty(PickUpActivitiesApiWithFlowProperty())
            .build()
            .create(FincChallengeApiService::class.java)

    /**
     * Standard property-then-build chain on a fresh builder.
     */
    @Provides
    @Reusable
    fun provideFincHealthActivityApiService(retrofitBuilder: Retrofit.Builder): FincHealthActivityApiService =
        retrofitBuilder
            .setProperty(HealthActivityApiWithFlowProperty())
            .build()
            .create(FincHealthActivityApiService::class.java)

    /**
     * The flow-based rank status service is created by Retrofit here, not by FincServiceFactory.
     */
    @Provides
    @Reusable
    fun provideFincRankStatusApiService(retrofitBuilder: Retrofit.Builder): FincRankStatusApiService =
        retrofitBuilder
            .setProperty(RankStatusApiWithFlowProperty())
            .build()
            .create(FincRankStatusApiService::class.java)

    /**
     * Binds FincHomeTopApiService with the home-top property, so any FincHomeTopApiService
     * injection receives this, whatever the method is called.
     */
    @Provides
    @Reusable
    fun provideFincLifelogSummaryApiService(retrofitBuilder: Retrofit.Builder): FincHomeTopApiService =
        retrofitBuilder
            .setProperty(HomeTopApiWithFlowProperty())
            .build()
            .create(FincHomeTopApiService::class.java)

    /**
     * Last Retrofit-based binding; it follows the same fresh builder, property, then build
     * sequence.
     */
    @Provides
    @Reusable
    fun provideFincSettingStepRankingApiService(retrofitBuilder: Retrofit.Builder): FincSettingStepRankingService =
        retrofitBuilder
            .setProperty(SettingStepRankingFlowProperty())
            .build()
            .create(FincSettingStepRankingService::class.java)
}
