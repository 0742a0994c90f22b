/*
 * Opens the mission list from a VIEW deep link. The community_group_id query parameter becomes the
 * open parameter, and onCreate places the list fragment in the content view with it. Any other
 * intent, or a link without a usable id, leaves the activity empty.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatuslist

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvonor.domain.grouper.CommunityGroupId
import jp.co.lanvonor.fincapp.ui.mission.missionstatus.MissionListOpenParam

class MissionStatusListActivity : AppCompatActivity() {

    // Only deep links carrying a community group id open the list
    private val missionListOpenParam: MissionListOpenParam.GrouperCommunityGroupMissionList? by lazy {
        if (intent.action == Intent.ACTION_VIEW) {
            // A missing parameter, or one that is not a valid Long such as community_group_id=abc,
            // gives null, and then no fragment is added.
            intent.data?.getQueryParameter("community_group_id")?.toLongOrNull()?.let {
                MissionListOpenParam.GrouperCommunityGroupMissionList(CommunityGroupId(it))
            }
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is being restored, because the fragment manager recreates the
        // fragment it already added, and adding again would stack a second copy.
        if (savedInstanceState == null) missionListOpenParam?.let {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MissionStatusListFragment.newInstance(it))
                .commit()
        }
    }

    companion object
}
