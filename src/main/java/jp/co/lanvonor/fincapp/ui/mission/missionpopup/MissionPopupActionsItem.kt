/*
 * Row data for the popup: the actions to show and the mission's name.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionpopup

import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction

data class MissionPopupActionsItem(
    val actions: List<MissionAction>,
    val missionName: String
) : MissionPopupItems()
