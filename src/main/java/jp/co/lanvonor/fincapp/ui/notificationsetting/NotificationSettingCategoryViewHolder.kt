/*
 * Binds one notification category row in a RecyclerView: the title, a colour that reflects the
 * opt-out state, and a switch whose changes go to a listener as the category code and the new
 * opted-out flag. Rows are built through create, and each bind resets the switch listener before
 * it sets the switch state.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewNotificationSettingCategoryBinding
import jp.co.fincapp.R

class NotificationSettingCategoryViewHolder(
    private val binding: ViewNotificationSettingCategoryBinding,
    private val categoryToggleListener: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotificationSettingCategoryGroupViewItem.CategoryViewItem) {
        // The listener is cleared first, so setting isChecked for a recycled row does not report a
        // change for the item it showed before.
        binding.switchButton.setOnCheckedChangeListener(null)
        // A checked switch means the user is opted in, so isOptedOut true shows as off.
        binding.switchButton.isChecked = !item.userNavigationCategory.isOptedOut
        val color = if (item.userNavigationCategory.isOptedOut) R.color.inactive else R.color.main
        binding.title.setTextColor(ContextCompat.getColor(binding.root.context, color))
        binding.switchButton.setOnCheckedChangeListener { _, checked ->
            categoryToggleListener(item.userNavigationCategory.category.code, !checked)
        }
        binding.title.text = item.userNavigationCategory.category.name
    }

    companion object {
        fun create(
            parent: ViewGroup?,
            categoryToggleListener: (String, Boolean) -> Unit
        ): NotificationSettingCategoryViewHolder {
            val view = ViewNotificationSettingCategoryBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            return NotificationSettingCategoryViewHolder(view, categoryToggleListener)
        }
    }
}
