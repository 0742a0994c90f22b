/*
 * Detail block that carries a single title string for a heading.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

data class MissionTitleH3Data(val title: String) : MissionDetailData()
