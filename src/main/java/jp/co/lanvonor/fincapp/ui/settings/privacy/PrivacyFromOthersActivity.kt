/*
 * Hosts the privacy-from-others screen: it wires the toolbar's back arrow to finish the activity
 * and places a PrivacyFromOthersFragment in the container. Callers start it with the intent from
 * createIntent.
 */
package jp.co.lanvonor.fincapp.ui.settings.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class PrivacyFromOthersActivity : FincTrackedActivity() {
    override fun getTrackingName(): String = "PRIVACY_FROM_OTHERS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_from_others)

        // 戻るボタンの設定
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_gray)
        toolbar.setNavigationOnClickListener { finish() }

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // a fresh start avoids a second copy; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, PrivacyFromOthersFragment.newInstance())
                    .commitNow()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, PrivacyFromOthersActivity::class.java)
        }
    }
}
