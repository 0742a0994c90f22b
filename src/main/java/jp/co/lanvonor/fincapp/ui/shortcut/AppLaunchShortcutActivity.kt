package jp.co.lanvonor.fincapp.ui.shortcut

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.ui.MainActivity
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils

import timber.log.Timber

class AppLaunchShortcutActivity : AppCompatActivity() {

    companion object {
        /**
         * The extra holds the enum's toString, which is the constant's name unless overridden, so
         * onCreate can turn it back into the constant with valueOf.
         */
        fun createIntent(context: Context, shortcutType: AppLaunchShortcutType): Intent {
            return Intent(context, AppLaunchShortcutActivity::class.java).apply {
                putExtra(
                    "INTENT_PARAM_SHORTCUT_KEY",
                    shortcutType.toString()
                )
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val shortcutKey =
            intent.getStringExtra("INTENT_PARAM_SHORTCUT_KEY")

        // A launch without the extra opens MainActivity, then finishes and returns early, skipping
        // the shared finish at the end.
        if (shortcutKey == null) {
            Timber.i("value of INTENT_PARAM_SHORTCUT_KEY is null")
            startActivity(MainActivity.createIntent(this@AppLaunchShortcutActivity))
            finish()
            return
        }

        // valueOf throws IllegalArgumentException for a string that matches no constant; any
        // constant other than MEAL and WEIGHT falls to the else branch, starts nothing and just
        // finishes.
        when (AppLaunchShortcutType.valueOf(shortcutKey)) {
            AppLaunchShortcutType.MEAL -> {
                saveShortcutClickLog(ShortcutViewObject.Meals)

                // When the URL resolves to no intent, nothing is started and the activity only
                // finishes.
                val intent =
                    FincUrlSchemeUtils.getNativeNavigationIntent(this, "finc://mypage/meal?from=shortcut")
                if (intent != null) {
                    intent.action = Intent.ACTION_VIEW
                    startActivity(intent)
                }
            }

            AppLaunchShortcutType.WEIGHT -> {
                saveShortcutClickLog(ShortcutViewObject.Weights)

                val intent =
                    FincUrlSchemeUtils.getNativeNavigationIntent(this, "finc://mypage/weight")
                intent?.action = Intent.ACTION_VIEW

                val weightDataSource = DataLinkageDataSourceSelectionStatus(this).weight

                // Only a weight data source value of 1 adds PostActivity; any other value opens
                // the weight page alone.
                val externalLinkageActivityIntent = if (weightDataSource.dataSource == 1) {
                    PostActivity.createIntent(this, "weight")
                } else {
                    null
                }

                // With both intents, startActivities stacks PostActivity above the weight page, so
                // going back leaves the user on that page; a null navigation intent starts
                // nothing.
                if (intent == null) {
                } else if (externalLinkageActivityIntent == null) {
                    startActivity(intent)
                } else {
                    startActivities(arrayOf(intent!!, externalLinkageActivityIntent))
                }
            }

            else -> {}
        }

        finish()
    }

    /**
     * A null shortcut logs nothing; otherwise the event carries the object's logParamValue under
     * "shortcut_item", for example "post_meal" for Meals.
     */
    private fun saveShortcutClickLog(shortcut: ShortcutViewObject?) {
        shortcut?.apply {
            ClickEventLog(
                screenName = "APP_LAUNCHING_SHORTCUT",
                name = "app_launching_shortcut"
            )
                .apply {
                    appendExtra("shortcut_item", logParamValue)
                }
                .run {
                    KinesisFirehoseTracker.getInstance().saveFincAppActionLog(this)
                }
        }
    }
}
