/*
 * Binds one category-group row in the notification settings list. It shows the group's name, sets
 * a switch that is on while the group is not opted out, and dims the title when it is opted out.
 * The companion create inflates the layout without attaching it to the parent, and the
 * constructor's callback is wired to the switch during bind.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewNotificationSettingCategoryGroupBinding
import jp.co.fincapp.R

class NotificationSettingCategoryGroupViewHolder(
    private val binding: ViewNotificationSettingCategoryGroupBinding,
    private val categoryGroupToggleListener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: NotificationSettingCategoryGroupViewItem.CategoryGroupViewItem) {
        // The listener is cleared first so that setting isChecked below does not fire the callback
        // left over from a previous bind when the holder is recycled.
        binding.switchButton.setOnCheckedChangeListener(null)
        binding.switchButton.isChecked = item.navigationCategoryGroup.isOptedOut.not()

        val titleColorId =
            if (item.navigationCategoryGroup.isOptedOut) R.color.inactive else R.color.main

        binding.title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                titleColorId
            )
        )
        // The callback gets the negated switch state, which lines up with isOptedOut. Turning the
        // switch off passes true, and turning it on passes false.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            categoryGroupToggleListener(isChecked.not())
        }

        binding.title.text = item.navigationCategoryGroup.categoryGroup.name
    }

    companion object {
        fun create(
            parent: ViewGroup?,
            categoryGroupToggleListener: (Boolean) -> Unit
        ): NotificationSettingCategoryGroupViewHolder {
            val binding = ViewNotificationSettingCategoryGroupBinding.inflate(
                LayoutInflater.from(parent?.context), parent, false
            )

            return NotificationSettingCategoryGroupViewHolder(
                binding,
                categoryGroupToggleListener
            )
        }
    }
}
