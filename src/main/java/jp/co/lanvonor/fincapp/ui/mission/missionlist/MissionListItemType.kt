/*
 * Row kinds of the mission list: section titles, empty placeholders, one user mission, a group of
 * missions, and one shared finished-section header.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import jp.co.lanvonor.fincapp.domain.model.missions.Mission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission

sealed class MissionListItemType {
    data class Title(val title: String) : MissionListItemType()
    data class Empty(val title: String) : MissionListItemType()
    data class SingleItem(val mission: UserMission) : MissionListItemType()
    data class MultipleItem(val missions: List<Mission>) : MissionListItemType()

    object MissionFinishedHeader : MissionListItemType()
}
