/*
 * Hosts the group user list screen. createIntent packs a social group id into an Intent, and
 * onCreate reads it back to build a GroupUserListFragment that fills the activity's content area.
 * The action bar's up arrow closes the activity.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import jp.co.fincapp.R

class GroupUserListActivity : AppCompatActivity() {

    /**
     * The intent is only readable once the activity exists, so the read is deferred until first
     * use in onCreate. If the extra is absent, the id falls back to -1.
     */
    private val socialGroupId: Int by lazy {
        intent.getIntExtra(EXTRA_SOCIAL_GROUP_ID, ERROR_SOCIAL_GROUP_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }

        // android.R.id.content is the activity's root content view, so the fragment fills the
        // whole screen below the action bar.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                GroupUserListFragment.newInstance(socialGroupId),
            )
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val EXTRA_SOCIAL_GROUP_ID =
            GroupUserListActivity::class.java.simpleName + ".extras.social.group.id"
        val ERROR_SOCIAL_GROUP_ID = -1

        fun createIntent(
            context: Context,
            socialGroupId: Int,
        ) = Intent(context, GroupUserListActivity::class.java).apply {
            putExtra(EXTRA_SOCIAL_GROUP_ID, socialGroupId)
        }
    }
}
