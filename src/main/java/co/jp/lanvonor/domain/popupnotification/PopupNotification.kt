package co.jp.lanvonor.domain.popupnotification

/**
 * A popup waiting to be shown. Popups are shown one at a time, lowest priority value first; id
 * keeps the same popup from being queued twice.
 */
interface PopupNotification {
    val id: String
    val type: Type

    enum class Type(val priority: Priority) {
        BASE_DIALOG(Priority.HIGHEST),
        MISSION(Priority.HIGH),
        GROUP_ENTRY_PAGE(Priority.MIDDLE),
        CONCIERGE_INFO(Priority.LOW),
        CONCIERGE_SCENARIO(Priority.LOW),
        GENERAL(Priority.MIDDLE),
    }

    enum class Priority(val value: Int) {
        HIGHEST(0),
        HIGH(1),
        MIDDLE(2),
        LOW(3),
    }
}
