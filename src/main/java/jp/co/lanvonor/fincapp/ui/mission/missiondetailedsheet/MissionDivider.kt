package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

/**
 * The one shared divider row (a Kotlin object: MissionItemViewModel is sealed, so its rows are
 * declared in Kotlin).
 */
object MissionDivider : MissionItemViewModel()
