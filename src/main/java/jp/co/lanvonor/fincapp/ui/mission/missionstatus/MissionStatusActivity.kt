/*
 * Hosts the mission status fragment and picks which mission to show from saved state, a deep link
 * URI or an intent extra. onCreate resolves the MissionOpenParam once and stores it in a lateinit
 * field. It adds the fragment only on first creation. onSaveInstanceState writes the same field
 * back under the extra key, and startTracking derives its tracking parameter from it.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.mission.GrouperGroupMissionAssignmentId

import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity

class MissionStatusActivity : FincTrackedActivity() {
    /**
     * Assigned in onCreate; onSaveInstanceState and startTracking read it back.
     */
    private lateinit var missionOpenParam: MissionOpenParam

    companion object {
        /**
         * The argument carries the whole MissionOpenParam, not a bare id, under the key that
         * onCreate and onSaveInstanceState also use.
         */
        fun createIntent(context: Context, missionId: MissionOpenParam): Intent = Intent(context, MissionStatusActivity::class.java).apply {
            putExtra(EXTRA_MISSION_ID, missionId)
        }

        private const val EXTRA_MISSION_ID = "extra_mission_id"
    }

    override fun getTrackingName(): String = MissionStatusActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state takes precedence over the launching intent
        missionOpenParam = savedInstanceState?.let { it.getSerializable(EXTRA_MISSION_ID) as? MissionOpenParam }
            ?: createMissionOpenParam(intent)
            ?: run {
                // A link that names no mission and brings no extra closes the screen.
                finish()
                return
            }

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MissionStatusFragment.newInstance(missionOpenParam))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the resolved value keeps a recreated screen on the same mission even when it came
        // from a deep link URI rather than the extra.
        outState.putSerializable(EXTRA_MISSION_ID, missionOpenParam)
    }

    // Deep links select the mission by the last path segment; otherwise the extra is used
    private fun createMissionOpenParam(intent: Intent): MissionOpenParam? {
        // For example, a VIEW intent whose last path segment is assignment with
        // group_mission_assignment_id=42 gives GrouperGroupMission(42). A URI ending in latest
        // with a non-numeric community_group_id falls back to the extra.
        return when (intent.action) {
            Intent.ACTION_VIEW -> {
                // Every fallback reads the extra, so a launch with neither a usable URI nor the
                // extra gives null.
                val uri = intent.data ?: return (intent.getSerializableExtra(EXTRA_MISSION_ID) as? MissionOpenParam)
                when (uri.pathSegments.lastOrNull()) {
                    "latest" -> {
                        // toLongOrNull turns a missing or non-numeric parameter into null, which
                        // sends the branch to the extra fallback.
                        val communityGroupIdLong = uri.getQueryParameter("community_group_id")?.toLongOrNull()
                        if (communityGroupIdLong != null) {
                            MissionOpenParam.LatestGrouperCommunityGroupMission(CommunityGroupId(communityGroupIdLong))
                        } else {
                            (intent.getSerializableExtra(EXTRA_MISSION_ID) as? MissionOpenParam)
                        }
                    }
                    "assignment" -> {
                        val groupMissionAssignmentIdLong =
                            uri.getQueryParameter("group_mission_assignment_id")?.toLongOrNull()
                        if (groupMissionAssignmentIdLong != null) {
                            MissionOpenParam.GrouperGroupMission(GrouperGroupMissionAssignmentId(groupMissionAssignmentIdLong))
                        } else {
                            (intent.getSerializableExtra(EXTRA_MISSION_ID) as? MissionOpenParam)
                        }
                    }
                    else -> (intent.getSerializableExtra(EXTRA_MISSION_ID) as? MissionOpenParam)
                }
            }
            else -> (intent.getSerializableExtra(EXTRA_MISSION_ID) as MissionOpenParam)
        }
    }

    /**
     * The incoming params argument is replaced. A community-group launch tracks an empty string,
     * and an assignment launch with id 42 tracks group_mission_assignment_id=42.
     */
    override fun startTracking(params: String) {
        super.startTracking(
            when (val tmpMissionOpenParam = missionOpenParam) {
                is MissionOpenParam.LatestGrouperCommunityGroupMission -> ""
                is MissionOpenParam.GrouperGroupMission ->
                    "group_mission_assignment_id=${tmpMissionOpenParam.grouperGroupMissionAssignmentId.id}"
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
