/*
 * Hosts ConciergeTagListFragment full-screen and passes it the hash tags received through the
 * intent built by createIntent. The tags travel as a Serializable ArrayList under EXTRA_TAGS, and
 * the up button closes the activity.
 */
package jp.co.lanvonor.fincapp.ui.conciergetaglist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import co.jp.lanvonor.domain.common.HashTag
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity

class ConciergeTagListActivity : FincTrackedActivity() {

    companion object {

        fun createIntent(context: Context, hashTags: List<HashTag>): Intent {
            val intent = Intent(context, ConciergeTagListActivity::class.java)
            // The list is cast, not copied, to ArrayList so it can be put as a Serializable extra;
            // a caller passing any other List implementation gets a ClassCastException here.
            intent.putExtra(EXTRA_TAGS, hashTags as ArrayList<HashTag>)
            return intent
        }

        private const val TRACKING_NAME = "CONCIERGE_TAG_LIST"

        private val EXTRA_TAGS = ConciergeTagListActivity::class.java.simpleName + ".extra.hashtags"
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing or wrongly typed extra finishes the activity and returns before any fragment
        // is added.
        val tags: ArrayList<HashTag> = (intent.getSerializableExtra(EXTRA_TAGS) as? ArrayList<HashTag>) ?: run {
            finish()
            return
        }
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, ConciergeTagListFragment.newInstance(tags))
                .commit()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getTrackingName(): String = TRACKING_NAME
}
