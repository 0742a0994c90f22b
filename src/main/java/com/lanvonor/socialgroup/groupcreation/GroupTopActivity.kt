/*
 * Hosts a GroupTopFragment that fills the content view for one social group id. The id comes from
 * an int extra set by createIntent, or else from the "social_group_id" query parameter of the
 * intent's data URI. onCreate and onNewIntent both rebuild the fragment through initialize.
 * onNewIntent first stores the new intent so that the id is read from it.
 */
package com.lanvonor.socialgroup.groupcreation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import jp.co.lanvonor.fincapp.ui.socialgroup.grouptop.GroupTopFragment
import timber.log.Timber

class GroupTopActivity : AppCompatActivity() {

    /**
     * Id used when the deep link gives no usable number.
     */
    private var NONE = 0

    companion object {

        private const val EXTRA_SOCIAL_GROUP_ID =
            "extra.social.group"

        fun createIntent(
            context: Context,
            socialGroupId: Int
        ): Intent {
            val intent = Intent(context, GroupTopActivity::class.java)
            intent.putExtra(EXTRA_SOCIAL_GROUP_ID, socialGroupId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialize()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // 既存のIntentを上書きする
        setIntent(intent)

        initialize()
    }

    fun initialize() {
        val socialGroupId = getSocialGroupId()

        // replace, not add, so a second initialize from onNewIntent swaps the fragment rather than
        // stacking another.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                GroupTopFragment.newInstance(socialGroupId)
            )
            .commit()
    }

    private fun getSocialGroupId(): Int {
        // The default is evaluated on every call, so the URI is always parsed, but the extra wins
        // when present; with no extra and ?social_group_id=42 the result is 42.
        return intent.getIntExtra(EXTRA_SOCIAL_GROUP_ID, getIdFromDeeplink(intent))
    }

    private fun getIdFromDeeplink(intent: Intent): Int {
        var id = NONE
        try {
            val uri = intent.data
            if (uri != null) {
                val id_string = uri.getQueryParameter("social_group_id")
                if (id_string != null) {
                    // A value such as "abc" throws here, is logged below, and id stays NONE.
                    id = id_string.toInt()
                }
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }

        return id
    }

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
