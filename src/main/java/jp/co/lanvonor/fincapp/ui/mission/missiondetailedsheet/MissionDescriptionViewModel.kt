package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

/**
 * The mission's description text row.
 */
data class MissionDescriptionViewModel(val description: String) : MissionItemViewModel()
