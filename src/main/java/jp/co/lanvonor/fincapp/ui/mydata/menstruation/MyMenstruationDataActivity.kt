/*
 * Hosts the menstruation data screen: it sets the layout and the action bar's back arrow and
 * title, then places MyMenstruationDataFragment in the content container. The Up button closes the
 * screen, and the screen reports its own tracking name.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class MyMenstruationDataActivity : FincTrackedActivity() {
    private val TRACKING_NAME = "MY_DATA_MENSTRUATION"
    override fun getTrackingName() = TRACKING_NAME

    companion object {
        fun createIntent(context: Context) = Intent(context, MyMenstruationDataActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_menstruation_data)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.mydata_menstruation_period_title)

        // This runs on every onCreate, including after recreation, and replaces any fragment
        // already in the container with a new instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, MyMenstruationDataFragment.newInstance())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up simply finishes this activity and returns to whatever screen is below it.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
