/*
 * Row data for a section heading in the mission status list. Two rows count as the same item when
 * their titles match.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

data class MissionSectionViewData(
    val title: String
) : MissionStatusViewData {
    // section view type
    override val viewType: Int = 2
    override fun isSameItem(data: MissionStatusViewData): Boolean {
        return data is MissionSectionViewData &&
                data.title == this.title
    }
}
