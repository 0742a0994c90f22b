/*
 * Holder for a blank spacer row, whose height is set from the item's heightDp converted with
 * dpToPx.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.utils.dpToPx
import jp.co.fincapp.R

class NotificationSettingCategoryGroupSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: NotificationSettingCategoryGroupViewItem.SpaceViewItem) {
        itemView.apply {
            // layoutParams is present here because inflating against the parent gives the view
            // that parent's layout params. The height is reset on each bind, so a recycled spacer
            // takes the new item's height.
            layoutParams.height = context.dpToPx(item.heightDp)
        }
    }

    companion object {
        fun create(parent: ViewGroup?): NotificationSettingCategoryGroupSpaceViewHolder {
            return NotificationSettingCategoryGroupSpaceViewHolder(
                    LayoutInflater.from(parent?.context).inflate(R.layout.view_notification_setting_space, parent, false)
            )
        }
    }
}
