/*
 * Hosts the blood pressure entry fragment in the content area and tells its caller whether a
 * record was sent.
 */
package jp.co.lanvonor.fincapp.ui.mydata.bloodpressure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity

/**
 * 血圧を記録する画面。入力と送信は [PostBloodPressureFragment] が行い、送信が済んだら閉じる。
 */
class BloodPressureActivity : FincTrackedActivity(), PostBloodPressureFragment.OnCompletedListener {
    override fun getTrackingName() = "MY_DATA_BLOOD_PRESSURE"

    companion object {
        /**
         * The intent carries no extras, so the fragment starts a new record.
         */
        fun createIntent(context: Context) = Intent(context, BloodPressureActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The up arrow is shown here, and onOptionsItemSelected closes the screen when it is
        // tapped.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "血圧"

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // The fragment fills android.R.id.content, so no layout file is set.
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, PostBloodPressureFragment.newInstance(null))
                .commit()
        }
    }

    override fun onCompleted() {
        // The caller gets RESULT_OK only after a send; back or up leaves the default
        // RESULT_CANCELED.
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
