package jp.co.lanvonor.fincapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.Configuration
import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment
import co.jp.lanvonor.data.oauth.MigrationCounterRepository
import co.jp.lanvonor.data.oauth.MigrationCounterRepositoryImpl
import co.jp.lanvonor.data.oauth.OAuthRemoteDataStore
import co.jp.lanvonor.domain.popupnotification.PopupNotification
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.qn.device.out.QNBleApi
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.fincapp.R
import jp.co.lanvonor.analytics.tracking.tracker.AdvertisementTracker
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.application.ApplicationRuntimeState
import jp.co.lanvonor.fincapp.application.ExoMediaInitializer
import jp.co.lanvonor.fincapp.application.RetrofitRepositoryFactory
import jp.co.lanvonor.fincapp.di.AppComponent
import jp.co.lanvonor.fincapp.di.AppComponentRoot
import jp.co.lanvonor.fincapp.di.Injectable
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.oauth.DeviceAuthDataStore
import jp.co.lanvonor.fincapp.domain.oauth.NewAccessTokenRepository
import jp.co.lanvonor.fincapp.services.LogNotificationOpenEventJobService
import jp.co.lanvonor.fincapp.utils.FincGuid
import leakcanary.Clock
import leakcanary.ObjectWatcher
import timber.log.Timber

/**
 * The app's process root: holds the sign-in state every layer reads, builds the DI root, hands the
 * worker factory to WorkManager and starts the SDKs the screens call. After a spell in the
 * background, the next screen resumed runs [ActivateAppHelper] (passcode lock, launch log, concierge).
 */
class FincApplication : Application(), HasAndroidInjector, Configuration.Provider,
    Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: AppComponent
        private set

    lateinit var authDataStore: AuthDataStore
    lateinit var environment: AuthorizedEnvironment
    lateinit var repository: AccessTokenRepository
    lateinit var counter: MigrationCounterRepository

    /** Popups waiting to be shown and the ones showing, shared by every popup repository. */
    val popupNotificationSet: MutableSet<PopupNotification> = LinkedHashSet()
    val currentSet: MutableSet<PopupNotification> = LinkedHashSet()

    /** True from start until a screen comes to the front, and again after a spell in the background. */
    @JvmField
    var wasInBackground = true

    /** Watches destroyed fragments for leaks in debug builds; null otherwise. */
    var objectWatcher: ObjectWatcher? = null
        private set

    /** Closing the account-upgrade bar lasts until the my-space screen's view model resets it. */
    var isAccountUpgradeNavigationClosed: Boolean? = false
        private set

    private val activateAppHelper = ActivateAppHelper()
    private val handler = Handler(Looper.getMainLooper())
    private val backgroundTransition = Runnable { wasInBackground = true }

    override fun onCreate() {
        super.onCreate()
        app = this
        if (BuildConfig.IS_DEBUG_MODE) {
            Timber.plant(Timber.DebugTree())
            objectWatcher = ObjectWatcher(
                object : Clock {
                    override fun uptimeMillis() = SystemClock.uptimeMillis()
                },
                { handler.postDelayed(it, RETAINED_CHECK_MILLIS) }
            )
        }

        counter = MigrationCounterRepositoryImpl(this)
        authDataStore = DeviceAuthDataStore(this)
        val factory = FincServiceFactory.getInstance(this)
        // Token calls go without the Bearer header: that header is built from this repository.
        val remote = OAuthRemoteDataStore(
            factory.createDietCoachServiceWithoutHeader(),
            factory.createFincAccountManagerApiServiceWithoutHeader()
        )
        environment = AuthorizedEnvironment(
            Schedulers.io(),
            authDataStore,
            remote::refreshWithRefreshToken,
            remote::refreshWithAnonymousCredential,
            remote::signOut
        )
        repository = NewAccessTokenRepository(authDataStore, environment, remote)

        appComponent = AppComponentRoot.builder().application(this).build()
        appComponent.inject(this)

        DomainRegistry.setNetworkRepositoryFactory(RetrofitRepositoryFactory(this))
        registerActivityLifecycleCallbacks(ApplicationRuntimeState.getInstance())
        registerActivityLifecycleCallbacks(this)

        startSdks()
    }

    private fun startSdks() {
        // One default Firebase app per process, also when the application is created again in it.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.firebase_application_id))
                    .setProjectId(getString(R.string.firebase_project_id))
                    .setApiKey(getString(R.string.firebase_api_key))
                    .build()
            )
        }
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), AdvertisementTracker, this)
        AppsFlyerLib.getInstance().start(this)
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        @Suppress("DEPRECATION")
        KinesisFirehoseTracker.getInstance().initialize(
            this,
            getString(R.string.cognito_identity_pool_id),
            CognitoConfig.INSTANCE.getREGION(),
            CognitoConfig.INSTANCE.getREGION(),
            packageInfo.versionCode,
            packageInfo.versionName ?: "",
            resources.configuration.locales[0].country,
            FincGuid.getInstance().getId(this)
        )
        ExoMediaInitializer.initialize(this)
        // The layouts' SimpleDraweeViews need Fresco set up before the first one inflates.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)

        // The scale SDK checks its licence with the vendor's server before any scale call works.
        QNBleApi.getInstance(this).initSdk(
            getString(R.string.qn_app_id),
            getString(R.string.qn_config_file)
        ) { code, message -> Timber.i("scale SDK initSdk: %d %s", code, message) }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(appComponent.factory()).build()

    fun setIsAccountUpgradeNavigationClosed() {
        isAccountUpgradeNavigationClosed = true
    }

    fun resetIsAccountUpgradeNavigationClosed() {
        isAccountUpgradeNavigationClosed = false
    }

    override fun onActivityResumed(activity: Activity) {
        if (wasInBackground) activateAppHelper.execute(activity)
        if (activateAppHelper.canStopTransitionTimer(activity)) {
            handler.removeCallbacks(backgroundTransition)
            wasInBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        handler.postDelayed(backgroundTransition, BACKGROUND_TRANSITION_MILLIS)
    }

    /**
     * Screens marked [Injectable] get their members without asking: an activity when it is
     * created, a fragment before it attaches (child fragments included). The screen a push
     * notification opens (MainActivity and NotificationActivity among them, which are not
     * FincTrackedActivity) reports the push opened.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is Injectable) AndroidInjection.inject(activity)
        if (savedInstanceState == null && activity.intent.hasExtra("pushNotificationId")) {
            LogNotificationOpenEventJobService.schedule(activity, activity.intent.getLongExtra("pushNotificationId", 0))
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is Injectable) AndroidSupportInjection.inject(f)
                }
            },
            true
        )
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val BACKGROUND_TRANSITION_MILLIS = 2000L
        private const val RETAINED_CHECK_MILLIS = 5000L

        private var app: FincApplication? = null

        /** The running application; set first thing in [onCreate]. */
        @get:JvmName("instance")
        val instance: FincApplication
            get() = app ?: throw IllegalStateException("FincApplication has not started")

        @JvmStatic
        fun getInstance(): FincApplication = instance
    }
}
