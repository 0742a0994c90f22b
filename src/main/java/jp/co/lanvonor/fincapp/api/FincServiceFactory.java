/*
 * Creates and caches the Retrofit service interfaces for each backend host the app calls. One
 * process-wide factory, built from the application context, builds each service on first request
 * and returns the cached object afterwards. Every create method is synchronized, so two threads
 * cannot both see null and build two copies. All services go through one private builder that
 * attaches a snapshot of device and app headers, the shared interceptors and, unless a caller
 * passes false, the sign-in header interceptor. clearCache drops the factory so that the next
 * getInstance starts with empty caches.
 */
package jp.co.lanvonor.fincapp.api;

import android.content.Context;
import android.os.Build;

import co.jp.lanvonor.data.aws.FincAwsApiService;
import co.jp.lanvonor.data.glycometabolism.GlycometabolismService;
import co.jp.lanvonor.data.menstruation.FincMenstruationService;
import co.jp.lanvonor.data.partners.FincPartnerApiService;

import com.lanvonor.data.FincAPI;
import com.lanvonor.data.nec.lspfsvc.LspfSvcApiService;
import com.lanvonor.data.newchat.NewChatApiService;
import com.lanvonor.data.program.FincMissionProgramApiService;
import com.lanvonor.data.service.FincAccountManagerApiService;
import com.lanvonor.data.service.FincAiChatApiService;
import com.lanvonor.data.service.FincChatApiService;
import com.lanvonor.data.service.FincConnectApiService;
import com.lanvonor.data.service.FincDietCoachApiService;
import com.lanvonor.data.service.FincFrontApiService;
import com.lanvonor.data.service.FincLetterApiService;
import com.lanvonor.data.service.FincLifelogApiService;
import com.lanvonor.data.service.FincMaintenanceStatusApiService;
import com.lanvonor.data.service.FincMissionApiService;
import com.lanvonor.data.service.FincNavigatorApiService;
import com.lanvonor.data.service.FincOnboardingApiService;
import com.lanvonor.data.service.FincRankingApiService;
import com.lanvonor.data.service.FincSocialGroupApiService;
import com.lanvonor.data.service.FincSubscriptionApiService;
import com.lanvonor.data.service.FincSubscriptionFrontApiService;
import com.lanvonor.data.service.FincTimelineApiService;
import com.lanvonor.data.service.FincTryApiService;
import com.lanvonor.data.service.FincWellnessAiApiService;
import com.google.gson.Gson;

import java.util.Map;

import jp.co.lanvonor.fincapp.FincApplication;
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState;
import jp.co.lanvonor.fincapp.develop.StethoInterceptorProvider;
import jp.co.lanvonor.fincapp.domain.provider.Setting;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;

import retrofit2.Retrofit;

public class FincServiceFactory {

    /**
     * Assigned only inside the class-locked getInstance and cleared by clearCache; code that kept
     * a reference to an older factory keeps using that factory's cached services.
     */
    private static FincServiceFactory instance;

    /**
     * Always the application context, so the long-lived singleton holds no Activity. It is handed
     * to every interceptor and used to read the Android id.
     */
    private Context context;
    /**
     * Each service field stays null until its create method first runs. The WithoutHeader fields
     * hold a second copy of an interface built without the sign-in header interceptor, so both
     * variants can exist side by side.
     */
    private FincTimelineApiService timelineApiService = null;
    private FincConnectApiService connectApiService = null;
    private FincDietCoachApiService dietCoachApiWithoutHeaderTokenService = null;
    private FincDietCoachApiService dietCoachApiService = null;
    private FincChatApiService chatApiService = null;
    private FincChatApiService chatApiWithoutHeaderTokenService = null;
    private FincWellnessAiApiService wellnessAiApiService = null;
    private FincAiChatApiService aiChatApiService = null;
    private FincRankingApiService rankingApiService = null;
    private FincFrontApiService frontApiService = null;
    private FincFrontApiService frontApiWithoutHeaderTokenService = null;
    private FincSocialGroupApiService socialGroupApiService = null;
    private FincAwsApiService awsService = null;
    private FincPartnerApiService partnerApiService = null;
    private FincMenstruationService menstruationService = null;
    private FincTryApiService fincTryApiService = null;
    private GlycometabolismService glycometabolismService = null;
    private FincSubscriptionApiService fincSubscriptionApiService = null;
    private FincSubscriptionFrontApiService fincSubscriptionFrontApiService = null;
    private FincLifelogApiService lifelogApiService = null;
    private FincMissionApiService fincMissionApiService = null;
    private FincMissionProgramApiService fincMissionProgramApiService = null;
    private FincOnboardingApiService fincOnboardingApiService = null;
    private FincLetterApiService fincLetterApiService = null;
    private FincNavigatorApiService fincNavigatorApiService = null;
    private FincAccountManagerApiService accountManagerApiServiceWithoutHeaderTokenService = null;
    private FincMaintenanceStatusApiService fincMaintenanceStatusApiService = null;
    private NewChatApiService newChatApiService = null;
    private LspfSvcApiService lspfSvcApiService = null;

    private FincServiceFactory(final Context context) {
        this.context = context;
    }

    public static synchronized FincServiceFactory getInstance(final Context context) {
        if (instance == null) {
            // getApplicationContext is taken here, so any Context may be passed in. Only the
            // context from the first call is ever used until clearCache runs.
            instance = new FincServiceFactory(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized void clearCache() {
        // Services already built are left as they are; they just stop being reachable through the
        // factory. The next getInstance rebuilds everything lazily, with newly captured header
        // values such as locale and UTC offset.
        instance = null;
    }

    public synchronized FincTimelineApiService createTimelineService() {
        // The null check and the assignment both run under the instance lock, so the first caller
        // builds the service and every later caller gets the same object.
        if (timelineApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://activity-timeline.service.example/");
            timelineApiService = retrofit.create(FincTimelineApiService.class);
        }
        return timelineApiService;
    }


    public synchronized FincDietCoachApiService createDietCoachService() {
        if (dietCoachApiService == null) {
            // Same host as createDietCoachServiceWithoutHeader but cached in a separate field, so
            // the two variants never replace each other.
            final Retrofit retrofit = buildRetrofitLocked("https://api-dietcoach.service.example/");
            dietCoachApiService = retrofit.create(FincDietCoachApiService.class);
        }
        return dietCoachApiService;
    }

    public synchronized FincDietCoachApiService createDietCoachServiceWithoutHeader() {
        if (dietCoachApiWithoutHeaderTokenService == null) {
            // false skips the sign-in header interceptor; the null key and null converter are the
            // same values the one-argument overload passes.
            final Retrofit retrofit = buildRetrofitLocked("https://api-dietcoach.service.example/", null, null, false);
            dietCoachApiWithoutHeaderTokenService = retrofit.create(FincDietCoachApiService.class);
        }
        return dietCoachApiWithoutHeaderTokenService;
    }

    public synchronized FincConnectApiService createConnectService() {
        if (connectApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://connect.service.example/");
            connectApiService = retrofit.create(FincConnectApiService.class);
        }
        return connectApiService;
    }

    public synchronized FincPartnerApiService createPartnerService() {
        if (partnerApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://partners-api.service.example/");
            partnerApiService = retrofit.create(FincPartnerApiService.class);
        }
        return partnerApiService;
    }

    public synchronized FincMenstruationService createMenstruationService() {
        if (menstruationService == null) {
            // Uses a Gson specific to this service. The front host is shared with the front,
            // glycometabolism and lifelog services, but each still gets its own Retrofit and
            // header snapshot.
            Retrofit retrofit = buildRetrofitLocked("https://front.service.example/", null, GsonFactory.INSTANCE.getMenstruationGson(), true);
            menstruationService = retrofit.create(FincMenstruationService.class);
        }
        return menstruationService;
    }

    public synchronized FincWellnessAiApiService createWellnessAiService() {
        if (wellnessAiApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://wellness-ai.service.example/");
            wellnessAiApiService = retrofit.create(FincWellnessAiApiService.class);
        }
        return wellnessAiApiService;
    }

    public synchronized FincAiChatApiService createAiChatService() {
        if (aiChatApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://ai-chat.service.example/");
            aiChatApiService = retrofit.create(FincAiChatApiService.class);
        }
        return aiChatApiService;
    }

    public synchronized FincRankingApiService createRankingService() {
        if (rankingApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://rankie.service.example/");
            rankingApiService = retrofit.create(FincRankingApiService.class);
        }
        return rankingApiService;
    }

    public synchronized GlycometabolismService createGlycometabolismService() {
        if (glycometabolismService == null) {
            // Same front host as createFrontService, but built through the one-argument overload,
            // so the converter argument is null instead of the default Gson.
            final Retrofit retrofit = buildRetrofitLocked("https://front.service.example/");
            glycometabolismService = retrofit.create(GlycometabolismService.class);
        }
        return glycometabolismService;
    }


    public synchronized FincFrontApiService createFrontService() {
        if (frontApiService == null) {
            // Unlike the one-argument overload, this passes the default Gson from GsonFactory
            // explicitly while keeping the sign-in header interceptor.
            final Retrofit retrofit =
                    buildRetrofitLocked("https://front.service.example/", null, GsonFactory.INSTANCE.getDefaultGson(), true);
            frontApiService = retrofit.create(FincFrontApiService.class);
        }
        return frontApiService;
    }

    /**
     * Same host and converter as createFrontService but cached separately, and built without the
     * sign-in header interceptor.
     */
    public synchronized FincFrontApiService createFrontServiceWithOutHeader() {
        if (frontApiWithoutHeaderTokenService == null) {
            final Retrofit retrofit =
                    buildRetrofitLocked("https://front.service.example/", null, GsonFactory.INSTANCE.getDefaultGson(), false);
            frontApiWithoutHeaderTokenService = retrofit.create(FincFrontApiService.class);
        }
        return frontApiWithoutHeaderTokenService;
    }

    public synchronized FincSocialGroupApiService createSocialGroupService() {
        if (socialGroupApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://grouper.service.example/");
            socialGroupApiService = retrofit.create(FincSocialGroupApiService.class);
        }
        return socialGroupApiService;
    }

    public synchronized FincChatApiService createChatServiceWithOutHeader() {
        if (chatApiWithoutHeaderTokenService == null) {
            // Same chat host as createChatService but built without the sign-in header
            // interceptor, and cached separately from it.
            final Retrofit retrofit = buildRetrofitLocked("https://fi-chat-server.service.example/", null, null, false);
            chatApiWithoutHeaderTokenService = retrofit.create(FincChatApiService.class);
        }
        return chatApiWithoutHeaderTokenService;
    }

    public synchronized FincChatApiService createChatService() {
        if (chatApiService == null) {
            final Retrofit retrofit = buildRetrofitLocked("https://fi-chat-server.service.example/");
            chatApiService = retrofit.create(FincChatApiService.class);
        }
        return chatApiService;
    }

    public synchronized FincAwsApiService createAwsService() {
        if (awsService == null) {
            // This is the only call that passes a non-null apiKey, so only this service's requests
            // carry the x-api-key header.
            Retrofit retrofit = buildRetrofitLocked("https://concierge.apigw.service.example/", BuildConfigWrapperKt.getAwsApiKey(), null, true);
            awsService = retrofit.create(FincAwsApiService.class);
        }
        return awsService;
    }

    public synchronized FincTryApiService createTryService() {
        if (fincTryApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://try-server.service.example/");
            fincTryApiService = retrofit.create(FincTryApiService.class);
        }
        return fincTryApiService;
    }

    public synchronized FincMaintenanceStatusApiService createMaintenanceStatusService() {
        if (fincMaintenanceStatusApiService == null) {
            // Built without the sign-in header interceptor and with the default Gson, unlike most
            // services, which pass a null converter.
            Retrofit retrofit = buildRetrofitLocked("https://status.service.example/", null, GsonFactory.INSTANCE.getDefaultGson(), false);
            fincMaintenanceStatusApiService = retrofit.create(FincMaintenanceStatusApiService.class);
        }
        return fincMaintenanceStatusApiService;
    }

    public synchronized FincSubscriptionApiService createSubscriptionService() {
        if (fincSubscriptionApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://tegata.service.example/");
            fincSubscriptionApiService = retrofit.create(FincSubscriptionApiService.class);
        }
        return fincSubscriptionApiService;
    }

    public synchronized FincSubscriptionFrontApiService createSubscriptionFrontService() {
        if (fincSubscriptionFrontApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://tegata-front.service.example/");
            fincSubscriptionFrontApiService = retrofit.create(FincSubscriptionFrontApiService.class);
        }
        return fincSubscriptionFrontApiService;
    }

    public synchronized FincAccountManagerApiService createFincAccountManagerApiService() {
        // Unlike the other create methods this caches nothing. Every call builds a new Retrofit
        // and service, reading the Android id, locale and UTC offset into the headers again.
        Retrofit retrofit = buildRetrofitLocked("https://fam.service.example/");
        return retrofit.create(FincAccountManagerApiService.class);
    }

    public synchronized FincAccountManagerApiService createFincAccountManagerApiServiceWithoutHeader() {
        if (accountManagerApiServiceWithoutHeaderTokenService == null) {
            // The without-header variant of the account manager service is cached, while the
            // signed-in variant above is rebuilt on every call.
            Retrofit retrofit = buildRetrofitLocked("https://fam.service.example/", null, null, false);
            accountManagerApiServiceWithoutHeaderTokenService = retrofit.create(FincAccountManagerApiService.class);
        }
        return accountManagerApiServiceWithoutHeaderTokenService;
    }

    public synchronized FincLifelogApiService createLifeLogService() {
        if (lifelogApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://front.service.example/");
            lifelogApiService = retrofit.create(FincLifelogApiService.class);
        }
        return lifelogApiService;
    }

    public synchronized FincLetterApiService createLetterService() {
        if (fincLetterApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://letter-box.service.example/");
            fincLetterApiService = retrofit.create(FincLetterApiService.class);
        }
        return fincLetterApiService;
    }

    public synchronized FincNavigatorApiService createNavigatorService() {
        if (fincNavigatorApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://app-navigator.service.example/");
            fincNavigatorApiService = retrofit.create(FincNavigatorApiService.class);
        }
        return fincNavigatorApiService;
    }

    public synchronized FincMissionApiService createMissionService() {
        if (fincMissionApiService == null) {
        // The mission-server host is shared by the mission, mission program and new chat services;
        // each is built and cached on its own.
        Retrofit retrofit = buildRetrofitLocked("https://mission-server.service.example/");
        this.fincMissionApiService = retrofit.create(FincMissionApiService.class);
        }
        return fincMissionApiService;
    }

    public synchronized FincMissionProgramApiService createMissionProgramService() {
        if(fincMissionProgramApiService == null){
            Retrofit retrofit = buildRetrofitLocked("https://mission-server.service.example/");
            this.fincMissionProgramApiService = retrofit.create(FincMissionProgramApiService.class);
        }
        return fincMissionProgramApiService;
    }

    public synchronized FincOnboardingApiService createOnboardingService(){
        if(fincOnboardingApiService == null) {
            Retrofit retrofit = buildRetrofitLocked("https://onboarding.service.example/");
            this.fincOnboardingApiService = retrofit.create(FincOnboardingApiService.class);
        }
        return fincOnboardingApiService;
    }

    public synchronized NewChatApiService createNewChatApiService() {
        if(newChatApiService == null){
            final Retrofit retrofit = buildRetrofitLocked("https://mission-server.service.example/");
            newChatApiService = retrofit.create(NewChatApiService.class);
        }
        return newChatApiService;
    }

    public synchronized LspfSvcApiService createLspfSvcApiService(){
        if(lspfSvcApiService == null){
            // Same try-server host as createTryService, but built as a separate Retrofit instance
            // for a different interface.
            Retrofit retrofit = buildRetrofitLocked("https://try-server.service.example/");
            lspfSvcApiService = retrofit.create(LspfSvcApiService.class);
        }

        return lspfSvcApiService;
    }

    /**
     * The default path for most services: no API key, no explicit converter, and the sign-in
     * header interceptor attached.
     */
    private Retrofit buildRetrofitLocked(final String baseUrl) {
        return buildRetrofitLocked(baseUrl, null, null, true);
    }

    /**
     * Every caller is a synchronized create method of this factory, so this runs under the
     * factory's lock. A null apiKey leaves the x-api-key header out, because FincHeaderBuilder
     * skips empty values.
     */
    private Retrofit buildRetrofitLocked(final String baseUrl, final String apiKey, final Gson gsonPrm, boolean signInHeaderRequired) {
        // The header map is built once per Retrofit, so its values (locale, region, UTC offset,
        // Android id) stay fixed for the life of the cached service until clearCache or, for the
        // account manager service, the next call.
        final Map map = new FincHeaderBuilder()
                .setClientType("finc_app")
                .setAppVersion("10.8.0")
                .setOS("android")
                .setDevice(Build.DEVICE)
                .setModel(Build.MODEL)
                .setOSVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setOSVersionRelease(Build.VERSION.RELEASE)
                .setGZip("gzip")
                .setApiKey(apiKey)
                .setAndroidId(Setting.getAndroidId(context))
                .build();

        // MockInterceptor is registered through addInterceptor, while the rest use
        // addNetworkInterceptor. The network interceptors are handed to the builder in the order
        // written, and the sign-in header interceptor, when present, comes last.
        final FincAPI.Builder builder = new FincAPI.Builder(baseUrl)
                .setHeader(map)
                .addNetworkInterceptor(new UpdateInterceptor(context, ApplicationRuntimeState.getInstance()))
                .addNetworkInterceptor(new HttpStatusInterceptor(context))
                .setGsonConverter(gsonPrm)
                .addInterceptor(new MockInterceptor(context))
                .addNetworkInterceptor(StethoInterceptorProvider.get());

        // Only signed-in endpoints get the authentication header interceptor
        if (signInHeaderRequired) {
            // The repository and auth store are read from the application singleton at build time,
            // so FincApplication must already be initialised before any signed-in service is
            // created.
            builder.addNetworkInterceptor(new HeaderInterceptor(context, FincApplication.getInstance().repository, FincApplication.getInstance().authDataStore));
        }

        return builder.build();
    }

}
