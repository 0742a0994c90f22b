/*
 * Row model for an H2 title, bound by MissionHeaderH2TitleViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionTitleH2ViewModel(val title: String) : MissionItemViewModel()
