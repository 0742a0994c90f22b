/*
 * Hosts the step notification settings screen: a layout whose toolbar back arrow finishes the
 * activity, with a single StepNotificationFragment placed in R.id.container.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepnotification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class StepNotificationActivity : FincTrackedActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, StepNotificationActivity::class.java)
    }

    /**
     * Name reported to the tracking base class for this screen.
     */
    override fun getTrackingName() = "STEP_NOTIFICATION_SETTING"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_step_notification)

        // Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        toolbar.setNavigationOnClickListener { finish() }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, StepNotificationFragment.newInstance())
                    .commit()
        }
    }
}
