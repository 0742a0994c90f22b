/*
 * Hosts the mission list screen, starting with the active missions and laying the closed missions
 * on top from the history menu item. The closed list is added under a tag so later calls can find
 * it. That tag lookup decides both the screen title and whether another closed list may be added.
 * Back navigation pops the closed list and restores the default title.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import dagger.android.support.DaggerAppCompatActivity

import jp.co.fincapp.R

class MissionListActivity : DaggerAppCompatActivity() {

    companion object {
        /**
         * Tag for the closed list fragment, looked up by both onCreate and the history action.
         */
        private const val CLOSE_TAG = "closed_mission_fragment"

        fun createIntent(context: Context): Intent = Intent(context, MissionListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        // Replace runs on a fresh start only, so the active list fills the content view.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    android.R.id.content,
                    MissionListFragment.newInstance(MissionListType.ACTIVE)
                )
                .commit()
        } else if (null != supportFragmentManager.findFragmentByTag(CLOSE_TAG)) {
            // On recreation the fragment manager restores the closed list itself, so only the
            // title has to be set again here to match it.
            title = getString(R.string.finished_mission_header_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The title is reset before going back because popping the closed list returns to
                // the active list. With nothing on the back stack, going back finishes the screen
                // instead.
                title = getString(R.string.mission_title)
                onBackPressed()
                return true
            }
            R.id.action_history -> {
                title = getString(R.string.finished_mission_header_title)
                // The tag check stops repeated taps from stacking more closed lists. Using add
                // rather than replace keeps the active list underneath. The back stack entry lets
                // back or home remove only the closed list.
                if (null == supportFragmentManager.findFragmentByTag(CLOSE_TAG)) {
                    supportFragmentManager.beginTransaction()
                        .add(
                            android.R.id.content,
                            MissionListFragment.newInstance(
                                MissionListType.CLOSE
                            ), CLOSE_TAG
                        )
                        .addToBackStack(null)
                        .commit()
                }
            }
        }

        // The history item falls through to this parent call after its work, while home returns
        // before reaching it.
        return super.onOptionsItemSelected(item)
    }
}
