/*
 * Wraps the ordered rows that the fragment gives to the adapter.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

data class MissionListItems(val itemList: List<MissionListItemType>)
