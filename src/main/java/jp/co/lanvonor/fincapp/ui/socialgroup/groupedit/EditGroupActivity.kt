/*
 * Hosts the group-editing screen. createIntent packs the group id into the intent, and onCreate
 * styles the action bar and, on a fresh start only, places an EditGroupFragment built from that id
 * as the whole content. The Up arrow closes the screen, and a flag records whether a cooperation
 * app is running; the CooperationAppStartInterface callbacks set and clear it.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.groupuserlist.GroupUserListActivity
import jp.co.lanvonor.fincapp.utils.CooperationAppStartInterface
import jp.co.fincapp.R

class EditGroupActivity : AppCompatActivity(), CooperationAppStartInterface {

    /**
     * Held only in memory, so it reads false again after the activity is recreated.
     */
    private var isCooperationAppStarted = false
    /**
     * Fallback id handed to the fragment when the intent carries no group id.
     */
    private val NONE = -1

    companion object {
        private val EXTRA_SOCIAL_GROUP_ID = GroupUserListActivity::class.java.simpleName + ".extras.social.group.id"

        fun createIntent(context: Context, socialGroupId: Int): Intent {
            val intent = Intent(context, EditGroupActivity::class.java)
            intent.putExtra(EXTRA_SOCIAL_GROUP_ID, socialGroupId)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            it.title = getString(R.string.edit_group_title)
            it.elevation = 0f
        }

        val groupId = intent.getIntExtra(EXTRA_SOCIAL_GROUP_ID, NONE)

        // After recreation the fragment manager restores the earlier fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, EditGroupFragment.newInstance(groupId))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun isCooperationAppStarted(): Boolean {
        return isCooperationAppStarted
    }

    override fun onCooperationAppCompleted() {
        isCooperationAppStarted = false
    }

    override fun onCooperationAppStarted() {
        isCooperationAppStarted = true
    }
}
