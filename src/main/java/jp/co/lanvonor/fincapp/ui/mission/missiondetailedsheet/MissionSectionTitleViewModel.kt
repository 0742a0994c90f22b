/*
 * Row model for a section heading, holding only its title text.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionSectionTitleViewModel(val title: String) : MissionItemViewModel()
