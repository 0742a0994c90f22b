/*
 * Represents a MISSION popup for one mission and one dialog kind, so mission 7 yields two distinct
 * ids, Mission_7_ACTION and Mission_7_REWARD.
 */
package co.jp.lanvonor.domain.popupnotification

class UnreadMissionPopupNotification(
    val missionId: Int,
    val missionDialogType: Type
) : PopupNotification {
    override val type: PopupNotification.Type = PopupNotification.Type.MISSION
    override val id: String = "Mission_${missionId}_${missionDialogType.name}"

    enum class Type {
        ACTION,
        REWARD
    }
}
