/*
 * Holds one mission's detail sheet, a header plus an ordered list of row models of mixed types.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

data class MissionViewModel(
    val header: HeaderViewModel,
    val items: List<Any>
)
