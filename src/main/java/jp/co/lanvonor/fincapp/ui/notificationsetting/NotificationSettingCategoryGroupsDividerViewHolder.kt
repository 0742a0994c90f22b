/*
 * Binds a divider row by turning the item's start and end dp values into pixels and applying them
 * as horizontal padding on the whole row. Every bind sets all four paddings, so a recycled holder
 * keeps no stale inset.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewItem.DividerViewItem
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class NotificationSettingCategoryGroupsDividerViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    fun bind(item: DividerViewItem) {
        val marginStartPx = itemView.context.dpToPx(item.marginStartDp)
        val marginEndPx = itemView.context.dpToPx(item.marginEndDp)
        itemView.setPadding(marginStartPx, 0, marginEndPx, 0)
    }

    companion object {
        fun create(group: ViewGroup?): NotificationSettingCategoryGroupsDividerViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so layout params resolve.
            val view = LayoutInflater.from(group?.context)
                .inflate(R.layout.view_notification_setting_divider, group, false)
            return NotificationSettingCategoryGroupsDividerViewHolder(view)
        }
    }
}
