/*
 * RecyclerView adapter for a mixed list of group, category, divider and space rows. Each item's
 * getViewType picks one of four holders in onCreateViewHolder, and onBindViewHolder casts the item
 * at that position to the matching subtype. setItems diffs the held list against a new one with
 * the nested callback and sends only the changed rows. The two toggle listeners are passed to the
 * group and category holders.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class NotificationSettingCategoryGroupAdapter(
        private val categoryGroupToggleListener: (isChecked: Boolean) -> Unit,
        private val categoryToggleListener: (categoryCode: String, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<NotificationSettingCategoryGroupViewItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The numbers here must match each item subtype's getViewType, or the casts in
            // onBindViewHolder fail: an item returning 2 gets a category holder and must be a
            // CategoryViewItem.
            1 -> NotificationSettingCategoryGroupViewHolder.create(parent, categoryGroupToggleListener)
            2 -> NotificationSettingCategoryViewHolder.create(parent, categoryToggleListener)
            3 -> NotificationSettingCategoryGroupDividerViewHolder.create(parent)
            4 -> NotificationSettingCategoryGroupSpaceViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown type of view holder")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch, so a holder of any other type is left unbound.
        when (holder) {
            is NotificationSettingCategoryGroupViewHolder -> holder.bind((items[position] as NotificationSettingCategoryGroupViewItem.CategoryGroupViewItem))
            is NotificationSettingCategoryViewHolder -> holder.bind((items[position] as NotificationSettingCategoryGroupViewItem.CategoryViewItem))
            is NotificationSettingCategoryGroupDividerViewHolder -> holder.bind((items[position] as NotificationSettingCategoryGroupViewItem.DividerViewItem))
            is NotificationSettingCategoryGroupSpaceViewHolder -> holder.bind((items[position] as NotificationSettingCategoryGroupViewItem.SpaceViewItem))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    fun setItems(categoryGroupsViewItems: List<NotificationSettingCategoryGroupViewItem>) {
        // The callback keeps a reference to items itself as oldList, so the diff must run before
        // clear; clearing first would make every row look inserted.
        val diffResult = DiffUtil.calculateDiff(NotificationSettingCategoryGroupViewItemDiffCallback(oldList = items, newList = categoryGroupsViewItems))
        items.clear()
        items.addAll(categoryGroupsViewItems)
        // Updates are sent after the swap so that rebinding reads the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    class NotificationSettingCategoryGroupViewItemDiffCallback(
            private val oldList: List<NotificationSettingCategoryGroupViewItem>,
            private val newList: List<NotificationSettingCategoryGroupViewItem>
    ) : DiffUtil.Callback() {
        /**
         * Identity comes from isSameItem, while areContentsTheSame uses ==, so each item type's
         * equals decides whether a matched row is rebound.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.isSameItem(newItem)
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

    }
}
