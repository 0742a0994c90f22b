/*
 * Holder for a description row, whose bind resolves the item's string resource through the view's
 * context and writes it into categoryTitle. create inflates the binding without attaching it,
 * because RecyclerView attaches the view itself.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewNotificationSettingCategoryGroupDescriptionBinding

class NotificationSettingCategoryGroupDescriptionViewHolder(private val binding: ViewNotificationSettingCategoryGroupDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotificationSettingCategoryGroupsViewItem.DescriptionViewItem) {
        // descriptionRes must be a valid string resource id, or getString throws.
        binding.categoryTitle.text = itemView.context.getString(item.descriptionRes)
    }

    companion object {
        fun create(parent: ViewGroup?): NotificationSettingCategoryGroupDescriptionViewHolder {
            return NotificationSettingCategoryGroupDescriptionViewHolder(
                    ViewNotificationSettingCategoryGroupDescriptionBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            )
        }
    }
}
