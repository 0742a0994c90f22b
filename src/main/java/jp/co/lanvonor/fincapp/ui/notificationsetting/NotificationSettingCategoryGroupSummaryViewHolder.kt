/*
 * Holder for one row in a list of category groups. It shows the group's name and reports a tap by
 * passing the whole object, of the type imported as NavigationCategoryGroup, to the listener given
 * to create. The binding is inflated unattached, and RecyclerView attaches its root.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.navigator.NavigationCategoryGroupSummery as NavigationCategoryGroup
import jp.co.lanvonor.fincapp.databinding.ViewNotificationSettingCategoryGroupSummaryBinding

class NotificationSettingCategoryGroupSummaryViewHolder(
        private val binding: ViewNotificationSettingCategoryGroupSummaryBinding,
        private val categoryClickListener: (navigationCategoryGroup: NavigationCategoryGroup) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotificationSettingCategoryGroupsViewItem.CategoryGroupSummaryViewItem) {
        // The click listener is replaced on every bind, so a recycled row reports the item bound
        // to it now, not the one it held before.
        binding.root.setOnClickListener { categoryClickListener(item.navigationCategoryGroup) }
        binding.categoryTitle.text = item.navigationCategoryGroup.categoryGroup.name
    }

    companion object {
        fun create(parent: ViewGroup?, categoryClickListener: (navigationCategoryGroup: NavigationCategoryGroup) -> Unit): NotificationSettingCategoryGroupSummaryViewHolder {
            return NotificationSettingCategoryGroupSummaryViewHolder(
                    ViewNotificationSettingCategoryGroupSummaryBinding.inflate(LayoutInflater.from(parent?.context), parent, false),
                    categoryClickListener
            )
        }
    }
}
