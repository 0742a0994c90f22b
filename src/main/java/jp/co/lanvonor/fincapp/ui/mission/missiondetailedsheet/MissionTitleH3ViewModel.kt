/*
 * Row model for an H3 title, bound by MissionHeaderH3TitleViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionTitleH3ViewModel(val title: String) : MissionItemViewModel()
