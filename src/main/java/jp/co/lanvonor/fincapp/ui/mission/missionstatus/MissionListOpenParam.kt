/*
 * Serializable sealed parameter for opening a mission list; its one case carries a community group
 * id.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import com.lanvonor.domain.grouper.CommunityGroupId

import java.io.Serializable

sealed class MissionListOpenParam : Serializable {
    data class GrouperCommunityGroupMissionList(val communityGroupId: CommunityGroupId) : MissionListOpenParam()
}
