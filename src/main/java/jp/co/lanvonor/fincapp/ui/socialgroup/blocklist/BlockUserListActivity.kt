/*
 * Opens the blocked-user list. onCreate titles the action bar and adds a back arrow, then on first
 * creation puts the fragment from BlockUserListFragment.newInstance into the content root. Tapping
 * the arrow finishes the activity, and analytics tracks it as BLOCK_USER_LIST.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.blocklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity

/**
 * Lists the users the signed-in user has blocked (BlockUserListFragment fills the content root).
 */
class BlockUserListActivity : FincTrackedActivity() {

    override fun getTrackingName(): String = "BLOCK_USER_LIST"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setTitle(R.string.group_block_user_list_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        // After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, BlockUserListFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen directly instead of navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * JvmStatic lets Java callers call BlockUserListActivity.createIntent without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, BlockUserListActivity::class.java)
    }
}
