/*
 * Names the mission the status screen opens: either a community group's latest mission or one
 * group mission assignment. It is Serializable so it can ride in intents and bundles.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import com.lanvonor.domain.grouper.CommunityGroupId
import com.lanvonor.domain.mission.GrouperGroupMissionAssignmentId

import java.io.Serializable

sealed class MissionOpenParam : Serializable {
    data class LatestGrouperCommunityGroupMission(val communityGroupId: CommunityGroupId) : MissionOpenParam()
    data class GrouperGroupMission(val grouperGroupMissionAssignmentId: GrouperGroupMissionAssignmentId) : MissionOpenParam()
}
