/*
 * Combines an optional filter row, an optional rectangle ad and the notification list into one
 * display list, in that order.
 */
package jp.co.lanvonor.fincapp.ui.notification

data class NotificationViewItems(
    val navigatorFilterContent: NavigatorFilterContent? = null,
    val rectangleAd: NotificationViewItem.RectangleAd? = null,
    val navigationItem: List<NotificationViewItem>? = null) {
    fun getItems(): List<NotificationViewItem> =
        (navigatorFilterContent?.let { listOf(it) } ?: listOf()) +
                (rectangleAd?.let { listOf(it) } ?: listOf()) +
                when {
                    navigationItem == null -> listOf()
                    // A loaded but empty list gives a single NotificationContentEmpty entry, while
                    // null (not loaded) gives nothing.
                    navigationItem.isEmpty() -> listOf(NotificationContentEmpty)
                    else -> navigationItem
                }

    fun isFilterEmpty() = navigatorFilterContent == null || navigatorFilterContent?.navigatorFilters?.isEmpty() ?: true
}
