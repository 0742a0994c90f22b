/*
 * Shows the my-page settings screen with a toolbar whose back arrow closes the activity. It
 * reports a fixed tracking name, and callers build the launching intent through createIntent.
 */
package jp.co.lanvonor.fincapp.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class MyPageSettingActivity : FincTrackedActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypage_setting)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Fixed screen name returned to FincTrackedActivity for tracking.
     */
    override fun getTrackingName(): String = "MYPAGE_SETTING"

    companion object Factory {
        fun createIntent(context: Context): Intent {
            return Intent(context, MyPageSettingActivity::class.java)
        }
    }
}
