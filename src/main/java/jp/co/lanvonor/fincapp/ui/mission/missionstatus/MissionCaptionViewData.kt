/*
 * Notes caption list item with view type 4; items match when caption text is equal.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

data class MissionCaptionViewData(val caption: String) : MissionStatusViewData {
    override val viewType: Int =
        4

    override fun isSameItem(data: MissionStatusViewData): Boolean = data is MissionCaptionViewData && data.caption == caption
}
