/*
 * Hosts the day-action list fragment in its container and finishes when the fragment reports a
 * back-button click. createIntent builds the explicit intent that opens it.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import jp.co.fincapp.R

class MissionProgramWithDayActionListActivity : AppCompatActivity(), MissionProgramWithDayActionListFragment.Listener {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_mission_program_today_actions_list)

    // Adding the fragment only on first creation avoids a duplicate after recreation, because the
    // fragment manager restores the existing one itself.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        setReorderingAllowed(true)
        replace(R.id.container, MissionProgramWithDayActionListFragment.newInstance())
      }
    }
  }

  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, MissionProgramWithDayActionListActivity::class.java)
    }
  }

  override fun onMissionItemListBackButtonClicked() {
    finish()
  }
}
