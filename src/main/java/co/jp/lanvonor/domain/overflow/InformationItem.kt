package co.jp.lanvonor.domain.overflow

/**
 * The notices item of the other menu. Each instance holds its own notified flag, which starts
 * false.
 */
class InformationItem : OtherMenuButton(), NotificationStatus {

    private var notifiedStatus: Boolean = false

    override fun isNotified(): Boolean = notifiedStatus

    override fun setNotified(isNotified: Boolean) {
        notifiedStatus = isNotified
    }
}
