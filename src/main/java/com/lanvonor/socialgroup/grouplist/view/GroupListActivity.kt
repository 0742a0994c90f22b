/*
 * Hosts the group list in a fragment under an action bar whose up arrow closes the screen.
 */
package com.lanvonor.socialgroup.grouplist.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import jp.co.fincapp.R

/**
 * Lists the user's groups (GroupListFragment fills the content root).
 */
class GroupListActivity : AppCompatActivity() {

    companion object {
        /**
         * Takes no extras; any Context works, though a non-activity context needs a new-task flag
         * to start it.
         */
        fun createIntent(context: Context): Intent = Intent(context, GroupListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null-safe call skips the title and up arrow when the theme gives no action bar.
        supportActionBar?.apply {
            setTitle(R.string.group)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        // After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GroupListFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here; other items fall through to the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
