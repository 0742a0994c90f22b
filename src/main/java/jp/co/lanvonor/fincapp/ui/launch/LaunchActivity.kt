/*
 * Launch screen that decides where the app goes after it starts. onCreate prepares device-level
 * state, then observes the view model's server status and acts on each result that is no longer in
 * progress. Under maintenance, it opens a web page and shows a retry button. Otherwise it saves
 * deep-link values, then routes: authorized users load the data-source list and onboarding scene
 * together before MainActivity, and other users go through the one-time first animation, or
 * straight to AppTopActivity. All Rx work is collected in compositeSubscription and cleared in
 * onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.launch

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.preference.PreferenceManager
import co.jp.lanvonor.data.oauth.AuthDataStore
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository
import com.lanvonor.domain.oauth.OAuthAuthorizationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.co.lanvonor.analytics.tracking.models.internal.ErrorEventLog
import jp.co.lanvonor.analytics.tracking.tracker.AdvertisementTracker
import jp.co.lanvonor.analytics.tracking.tracker.AppEventsTracker
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.api.RetryDialogFunc1Creator
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.common.AppLocale
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.services.UserUsingDeviceJobService
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.apptop.AppTopActivity
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeAvatarView
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.DeviceFincSharedPrefHelper
import jp.co.lanvonor.fincapp.utils.FincGuid
import jp.co.lanvonor.fincapp.utils.FincSharedPrefHelper
import jp.co.lanvonor.fincapp.utils.RecommendUserUtils
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R
import timber.log.Timber

@StabilityInferred(parameters = 0)
class LaunchActivity : AppCompatActivity() {

    companion object {
        /**
         * Device preference flag: once it is true, later unauthorized launches skip the first
         * animation and go directly to the app top.
         */
        private const val KEY_SHOW_FIRST_ANIMATION = "show_first_animation"
    }

    @Inject
    internal lateinit var repository: OAuthAuthenticationInfoRepository

    @Inject
    internal lateinit var authDataStore: AuthDataStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val compositeSubscription = CompositeDisposable()

    /**
     * These getters call findViewById on every access and cache nothing; each returns null when
     * the current layout lacks that id, hence the safe calls below.
     */
    private val conciergeAvatarView: ConciergeAvatarView?
        get() = findViewById(R.id.concierge_avatar_view)
    private val firstAnimationTextView: TextView?
        get() = findViewById(R.id.first_animation_text_view)
    private val progressView: ProgressBar?
        get() = findViewById(R.id.progress_view)
    private val progressText: TextView?
        get() = findViewById(R.id.progress_text)
    private val retryButton: Button?
        get() = findViewById(R.id.retry_button)

    /**
     * Created lazily with the injected factory, so it must not be touched before
     * AndroidInjection.inject has run.
     */
    private val viewModel: LaunchViewModel by viewModels { viewModelFactory }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity's intent is not replaced here, so the observer below still reads the Intent
        // that originally started the activity.
        viewModel.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields and the view model factory
        // are ready for everything that follows.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        initGuid()
        UserUsingDeviceJobService.schedule(applicationContext)
        RecommendUserUtils.init(this)
        AppEventsTracker.initialize(applicationContext)

        val status = viewModel.serverStatus
        status.observe(this) {
            // InProgress emissions are ignored; every other emission runs the whole routing below
            // again, including after a retry.
            if (it is Resource.InProgress) return@observe

            // A failed status gives null here, which is treated the same as not under maintenance,
            // so launch continues normally.
            val value = (it as? Resource.Success)?.data
            if (value?.isUnderMaintenance == true) {
                startActivity(InternalWebViewActivity.createIntent(this, WebComponent(value.url)))
                // Stays visible so the user can call initialize again after leaving the
                // maintenance page.
                retryButton?.setVisible(true)
                return@observe
            }
            retryButton?.setVisible(false)

            trySaveOauthToken()
            trySaveGroupInvitationSignature()

            // Both query parameters must be non-empty before anything is stored; the save is
            // subscribed with no error handler and is not added to compositeSubscription.
            val oAuthClientId = intent.data?.getQueryParameter("client_id")
            val oAuthScope = intent.data?.getQueryParameter("scope")
            if (!oAuthClientId.isNullOrEmpty() && !oAuthScope.isNullOrEmpty()) {
                repository.save(OAuthAuthorizationInfo(oAuthClientId, oAuthScope)).subscribe()
            }

            // Authorized users skip the splash path entirely; language patching runs alongside
            // loading the launch data.
            if (authDataStore.isAuthorized()) {
                loadLaunchData()
                checkLanguage()
            } else {
                navigateToSplash()
            }
        }
        retryButton?.setOnClickListener { viewModel.initialize() }
        viewModel.initialize()
    }

    @Synchronized
    private fun trySaveOauthToken() {
        // A fresh Parameters is built from the current intent on each call; @Synchronized locks on
        // this activity instance.
        val parameters = Parameters.create(intent)
        if (!parameters.isOAuthTokenEmpty) {
            saveOAuthToken(parameters.oAuthToken)
        }
    }

    private fun trySaveGroupInvitationSignature() {
        val parameters = Parameters.create(intent)
        if (!parameters.isGroupInvitationSignatureEmpty) {
            saveGroupInvitationSignature(parameters.groupInvitationSignature)
        }
    }

    private fun navigateToSplash() {
        val pref: FincSharedPrefHelper = DeviceFincSharedPrefHelper(this)
        // Defaults to false, so the first unauthorized launch shows the animation. The flag is
        // committed synchronously right away, not when the animation ends, so leaving
        // mid-animation still skips it next time.
        val isShowFirstAnimation = pref.getBoolean(KEY_SHOW_FIRST_ANIMATION, false)
        if (isShowFirstAnimation) {
            moveToAppTop()
        } else {
            showFirstAnimation()
            pref.commitBoolean(KEY_SHOW_FIRST_ANIMATION, true)
        }
    }

    private fun saveOAuthToken(oAuthToken: String?) {
        // apply() writes asynchronously; it is reached only when the token is non-empty.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("com.lanvonor.preference.key.oauth_token", oAuthToken)
            .apply()
    }

    private fun saveGroupInvitationSignature(groupInvitationSignature: String?) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString("com.lanvonor.preference.key.group_invitation_signature", groupInvitationSignature)
            .apply()
    }

    private fun initGuid() {
        FincGuid.getInstance().apply {
            // An ID is created only when none is stored yet, so an existing one is kept across
            // launches.
            if (TextUtils.isEmpty(getId(this@LaunchActivity))) {
                createId(this@LaunchActivity)
            }
        }
    }

    private fun loadLaunchData() {
        // Only this source is moved to the io scheduler here; the onboarding observable keeps
        // whatever scheduler it already uses.
        val dataLinkageDataSource = FincServiceFactory.getInstance(this)
            .createDietCoachService().dataSources
            .subscribeOn(Schedulers.io())
        val onboarding = DomainRegistry.networkRepository().loadOnboardingScene(this)
        // zip waits for one item from each source. As a side effect it stores the data-source
        // response when non-null, and it emits only the onboarding scene.
        val zippedObservable = Observable.zip(dataLinkageDataSource, onboarding) { response, scene ->
            response?.let { DataLinkageDataSourceSelectionStatus.storeServerData(this, it) }
            scene
        }
        val responseObservable = zippedObservable.observeOn(AndroidSchedulers.mainThread())
        // doOnError sits before retryWhen, so each failed attempt is logged, including those that
        // the retry dialog later resubscribes.
        val errorObservable = responseObservable
            .doOnError {
                val log = ErrorEventLog("LaunchActivity_loadLaunchData", "network", it)
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
            }
            .retryWhen(RetryDialogFunc1Creator.getRetryDialogFunc1(this))
        val subscribe = errorObservable.subscribe(
            { response: AiChatScene? ->
                if (response == null) throw NullPointerException("response must not be null.")
                // A completed scene opens the plain main screen. An incomplete one is passed to
                // MainActivity in a new task that clears the existing stack.
                if (response.isCompleted) {
                    startActivity(MainActivity.createIntent(this))
                    overridePendingTransition(0, 0)
                    finish()
                } else {
                    val intent = MainActivity.createIntent(this, response).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                }
            },
            { FirebaseCrashlytics.getInstance().recordException(it) }
        )
        compositeSubscription.add(subscribe)
    }

    private fun checkLanguage() {
        // Patching runs only when AppLocale reports it is needed; a failure is just logged.
        if (!AppLocale.needUpdate(this)) return
        val subscribe = AppLocale.patchLanguage(this@LaunchActivity).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })
        compositeSubscription.add(subscribe)
    }

    override fun onDestroy() {
        // Disposable の破棄
        super.onDestroy()
        // clear() disposes the pending animation wait and network calls, so none of them can start
        // an activity after destruction.
        compositeSubscription.clear()
    }

    private fun showFirstAnimation() {
        firstAnimationTextView?.visibility = View.VISIBLE
        conciergeAvatarView?.appear()
        // Progress runs from 0 to 1000 so that the text can show whole percent: 1000 / 10 = 100%.
        progressView?.max = 1000
        // The animator is 6000 ms long, the same as the timeout below, so the bar nears full about
        // when the wait gives up.
        val animator = ValueAnimator.ofInt(0, 1000).apply {
            addUpdateListener { bindProgress(animatedValue as Int) }
            duration = 6000
        }
        animator.start()
        // Polls every 100 ms until AppsFlyer conversion data is non-empty and takes the first
        // match. If nothing arrives within 6000 ms, the timeout errors. The success, error and
        // completion handlers all do the same thing: stop the animator, show 100%, stop the avatar
        // emotion and move on.
        val subscribe = Observable.interval(100, TimeUnit.MILLISECONDS)
            .filter { !AdvertisementTracker.getAppsFlyerConversionData().data.isEmpty() }
            .firstElement()
            .timeout(6000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                animator.cancel()
                bindProgress(1000)
                conciergeAvatarView?.stopEmotion()
                moveToAppTop()
            }, {
                Timber.e(it)
                animator.cancel()
                bindProgress(1000)
                conciergeAvatarView?.stopEmotion()
                moveToAppTop()
            }, {
                animator.cancel()
                bindProgress(1000)
                conciergeAvatarView?.stopEmotion()
                moveToAppTop()
            })
        compositeSubscription.add(subscribe)
    }

    private fun bindProgress(value: Int) {
        progressView?.progress = value
        // Integer division truncates: 537 becomes "53%", and 1000 becomes "100%".
        progressText?.text = StringBuilder().append(value / 10).append("%").toString()
    }

    private fun moveToAppTop() {
        startActivity(AppTopActivity.createIntent(this))
        finish()
    }

    /**
     * Reads deep-link query parameters only when the intent action is ACTION_VIEW and it carries
     * data; otherwise both values are null. Each value is parsed lazily, once per instance.
     */
    private class Parameters private constructor(intent: Intent) {

        val oAuthToken: String? by lazy {
            val action = intent.action
            val data = intent.data
            if (TextUtils.equals(Intent.ACTION_VIEW, action) && data != null) {
                data.getQueryParameter("token")
            } else null
        }

        val groupInvitationSignature: String? by lazy {
            val action = intent.action
            val data = intent.data
            if (TextUtils.equals(Intent.ACTION_VIEW, action) && data != null) {
                data.getQueryParameter("group_invitation_signature")
            } else null
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so a missing parameter and an empty one
         * are handled alike.
         */
        val isOAuthTokenEmpty: Boolean
            get() = TextUtils.isEmpty(oAuthToken)

        val isGroupInvitationSignatureEmpty: Boolean
            get() = TextUtils.isEmpty(groupInvitationSignature)

        companion object {
            fun create(intent: Intent) = Parameters(intent)
        }
    }
}
