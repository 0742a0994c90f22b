/*
 * Holder for a divider row, whose left and right padding come from the item's dp values converted
 * with dpToPx. create inflates the divider layout unattached, leaving RecyclerView to attach it.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class NotificationSettingCategoryGroupDividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: NotificationSettingCategoryGroupViewItem.DividerViewItem) {
        itemView.apply {
            // Padding is set again on every bind, so a recycled divider takes the new item's
            // insets; top and bottom always stay 0.
            setPadding(context.dpToPx(item.marginStartDp), 0, context.dpToPx(item.marginEndDp), 0)
        }
    }

    companion object {
        fun create(parent: ViewGroup?): NotificationSettingCategoryGroupDividerViewHolder {
            return NotificationSettingCategoryGroupDividerViewHolder(
                    LayoutInflater.from(parent?.context).inflate(R.layout.view_notification_setting_divider, parent, false)
            )
        }
    }
}
