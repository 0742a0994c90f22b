/*
 * Carries a mission's name and its rewards, which are shown together as one row of the mission
 * popup list.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionReward

data class MissionPopupRewardItem(
    val rewards: List<UserMissionReward>,
    val missionName: String,
) : MissionPopupItems()
