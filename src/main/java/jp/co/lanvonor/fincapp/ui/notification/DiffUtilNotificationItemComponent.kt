/*
 * Compares two lists of NotificationViewItem for DiffUtil. NotificationContent rows match by the
 * navigatorItem's id, and any two NavigatorFilterContent rows match each other. Any other pairing
 * counts as a different item, including two RectangleAd items and mixed types.
 */
package jp.co.lanvonor.fincapp.ui.notification

import androidx.recyclerview.widget.DiffUtil

class DiffUtilNotificationItemComponent(
    private val oldList: List<*>,
    private val newList: List<*>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val old = oldList[oldItemPosition] as NotificationViewItem
        val new = newList[newItemPosition] as NotificationViewItem

        return when {
            old is NotificationContent && new is NotificationContent ->
                old.navigatorItem.id == new.navigatorItem.id
            // Any two filter rows count as the same item, so a changed filter list is reported as
            // an update of that row through areContentsTheSame, not as a removal and insertion.
            old is NavigatorFilterContent && new is NavigatorFilterContent ->
                true
            else -> false
        }
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as NotificationViewItem
        val newItem = newList[newItemPosition] as NotificationViewItem

        return when {
            oldItem is NotificationContent && newItem is NotificationContent -> oldItem == newItem
            oldItem is NavigatorFilterContent && newItem is NavigatorFilterContent -> oldItem == newItem
            else -> false
        }
    }
}
