/*
 * Mission description list item with view type 1; items match when the description text is equal.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

data class MissionDescriptionViewData(val description: String) : MissionStatusViewData {
    override val viewType: Int =
        1

    override fun isSameItem(data: MissionStatusViewData): Boolean = data is MissionDescriptionViewData && data.description == description

}
