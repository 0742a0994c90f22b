/*
 * Hosts the glycometabolism entry screen. The caller builds an Intent with createIntent, onCreate
 * reads the record id back and places a PostGlycometabolismFragment for it in the content
 * container, and the up arrow closes the activity. When no id is given, the fragment receives
 * POST_DATA_ID, which is 0.
 */
package jp.co.lanvonor.fincapp.ui.mydata.glycometabolism

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class PostGlycometabolismActivity : FincTrackedActivity() {

    companion object {
        private const val EXTRA_USER_GLYCOMETABOLISM_DATA_ID = "userGlycometabolismDataId"
        /**
         * Same value 0 that the view model treats as a new record.
         */
        private const val POST_DATA_ID = 0
        private const val TRACKING_NAME = "POST_GLYCOMETABOLISM"
        fun createIntent(context: Context, glycometabolismDataId: Int?): Intent {
            val intent = Intent(context, PostGlycometabolismActivity::class.java)
            // The id is stored as a nullable Int, and a null id reads back in onCreate as the
            // default POST_DATA_ID.
            intent.putExtra(EXTRA_USER_GLYCOMETABOLISM_DATA_ID, glycometabolismDataId)
            return intent
        }
    }

    override fun getTrackingName(): String = TRACKING_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_with_one_layout)

        // Shows the up arrow that onOptionsItemSelected handles by finishing.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        supportActionBar?.setTitle(R.string.glycometabolism_title)

        val glycometabolismDataId = intent.getIntExtra(EXTRA_USER_GLYCOMETABOLISM_DATA_ID, POST_DATA_ID)
        val fragment = PostGlycometabolismFragment.newInstance(glycometabolismDataId)

        // Replaces whatever is in R.id.content with the fragment for this id.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
    }

    /**
     * Handles only the toolbar up arrow, by finishing; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
