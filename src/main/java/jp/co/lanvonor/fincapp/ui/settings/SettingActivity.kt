/*
 * Hosts the whole-settings screen and carries out the actions its SettingFragment requests through
 * WholeSettingInterface. Dependencies are injected before super.onCreate, and a SettingScreens
 * value in the launching intent opens that sub-screen on top right away. Logout runs cache reset,
 * push id deletion and sign-out as one RxJava chain held in compositeSubscription, which onDestroy
 * disposes. The concierge methods open remote scenarios under RC_ANONYMOUS_LOGIN, and their
 * results return through onActivityResult to ConciergeUtils.
 */
package jp.co.lanvonor.fincapp.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizedEnvironment
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.LogoutManager
import jp.co.lanvonor.fincapp.domain.model.concierge.ConciergeRemoteScenarioType
import jp.co.lanvonor.fincapp.domain.model.pushnofitication.PushNotificationLocalDataSource
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.settings.stepranking.SettingStepRankingActivity
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp
import jp.co.fincapp.R
import timber.log.Timber

class SettingActivity : FincTrackedActivity(), SettingFragment.WholeSettingInterface {

    @Inject lateinit var authorizedEnvironment: AuthorizedEnvironment

    @Inject lateinit var store: AuthDataStore

    private val compositeSubscription = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit fields are filled before anything created
        // there can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whole_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)

        // This is null when the intent came from the one-argument createIntent; no branch then
        // matches, and only this screen shows.
        val screenName = intent.getStringExtra(EXTRA_SCREEN_NAME)

        when (screenName) {
            SettingScreens.SETTING_STEP_RANKING.screenName -> {
                startActivity(SettingStepRankingActivity.createIntent(this))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun getTrackingName(): String = "WHOLE_SETTINGS"

    override fun logout() {
        // Shared ending for success and failure: it revokes the stored auth, relaunches the app
        // and closes this activity.
        fun relaunch() {
            store.revoke()
            relaunchApp()
            finish()
        }

        val pushId = PushNotificationLocalDataSource.getPushNotificationRegistrationId(this)

        // Each step starts only after the previous one completes, and an error at any step skips
        // the rest and goes to the error handler. The work runs on the io scheduler, while the
        // callbacks run on the main thread.
        compositeSubscription.add(
                LogoutManager.resetLocalCache(this)
                        .andThen(FincServiceFactory
                                .getInstance(this)
                                .createDietCoachService()
                                .deleteGcmId(pushId))
                        .andThen(authorizedEnvironment.signOut())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { relaunch() },
                                {
                                    Timber.e(it)
                                    relaunch() // 例外発生でも再起動はする
                                })
        )
    }

    override fun showConciergeForUpgrade() {
        // The root of the content view is cast to ViewGroup and handed to the concierge scenario.
        val rootView = findViewById<ViewGroup>(android.R.id.content).rootView
        ConciergeUtils.openRemoteScenario(this, rootView as ViewGroup, ConciergeRemoteScenarioType.ANONYMOUS_UPGRADE, RC_ANONYMOUS_LOGIN)
    }

    override fun showConciergeForLogout() {
        val rootView = findViewById<ViewGroup>(android.R.id.content).rootView
        ConciergeUtils.openRemoteScenario(this, rootView as ViewGroup, ConciergeRemoteScenarioType.ANONYMOUS_LOGOUT, RC_ANONYMOUS_LOGIN)
    }

    override fun onDestroy() {
        // Disposing here cancels a logout that is still running when the activity is destroyed.
        compositeSubscription.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ConciergeUtils handles the results, including RC_ANONYMOUS_LOGIN from the scenarios
        // opened above.
        ConciergeUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    enum class SettingScreens constructor(val screenName: String) {
        SETTING_STEP_RANKING("setting_step_ranking")
    }

    companion object Factory {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }

        /**
         * Stores the screen name under EXTRA_SCREEN_NAME, which onCreate reads to forward to that
         * screen.
         */
        fun createIntent(context: Context, settingScreens: SettingScreens): Intent {
            return Intent(context, SettingActivity::class.java)
                .putExtra(EXTRA_SCREEN_NAME, settingScreens.screenName)
        }

        private val EXTRA_SCREEN_NAME = "EXTRA_SCREEN_NAME"

        private val RC_ANONYMOUS_LOGIN = 1001
    }


}
