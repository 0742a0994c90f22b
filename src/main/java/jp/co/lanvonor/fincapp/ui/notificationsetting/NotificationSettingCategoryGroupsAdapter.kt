/*
 * Shows a mixed list of summary, divider and description rows, picking a view holder from each
 * item's integer viewType. setItems compares the current rows with the new ones using DiffUtil. It
 * then replaces the backing list and dispatches only the changed positions. Summary holders
 * receive the click listener, so a tap reports the row's NavigationCategoryGroupSummery back to
 * the activity.
 */
package jp.co.lanvonor.fincapp.ui.notificationsetting

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.navigator.NavigationCategoryGroupSummery
import jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewItem.CategoryGroupSummaryViewItem
import jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewItem.DescriptionViewItem
import jp.co.lanvonor.fincapp.ui.notificationsetting.NotificationSettingCategoryGroupsViewItem.DividerViewItem

class NotificationSettingCategoryGroupsAdapter(private val categoryClickListener: (NavigationCategoryGroupSummery) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setItems copies the new rows in rather than keeping the caller's list.
     */
    private val items: ArrayList<NotificationSettingCategoryGroupsViewItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These codes must match the viewType values declared by the view item subclasses: 1
            // summary, 2 divider, 3 description. Any other value throws.
            1 -> NotificationSettingCategoryGroupSummaryViewHolder.create(
                parent,
                categoryClickListener
            )
            2 -> NotificationSettingCategoryGroupsDividerViewHolder.create(
                parent
            )
            3 -> NotificationSettingCategoryGroupDescriptionViewHolder.create(
                parent
            )
            else -> throw IllegalArgumentException("unknown type of view holder")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are sound only because getItemViewType and onCreateViewHolder pair each item
        // type with its holder type; a holder of any other class is left unbound.
        if (holder is NotificationSettingCategoryGroupSummaryViewHolder) {
            holder.bind(items[position] as CategoryGroupSummaryViewItem)
        } else if (holder is NotificationSettingCategoryGroupsDividerViewHolder) {
            holder.bind(items[position] as DividerViewItem)
        } else if (holder is NotificationSettingCategoryGroupDescriptionViewHolder) {
            holder.bind(items[position] as DescriptionViewItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Order matters here. The callback holds a reference to this.items, so the diff must be
     * calculated before clear(), or the old list would look empty. Updates are dispatched after
     * the swap, so the item count is already the new size when they arrive. For example, old
     * [divider "a", summary X] and new [divider "a", summary X, summary Y] produce a single insert
     * at position 2.
     */
    fun setItems(items: List<NotificationSettingCategoryGroupsViewItem>) {
        val diffResult = DiffUtil.calculateDiff(
            NotificationSettingCategoryGroupsViewItemDiffCallback(
                this.items,
                items
            )
        )
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    class NotificationSettingCategoryGroupsViewItemDiffCallback(
        private val oldList: List<NotificationSettingCategoryGroupsViewItem>,
        private val newList: List<NotificationSettingCategoryGroupsViewItem>
    ) : DiffUtil.Callback() {
        /**
         * Identity comes from isSameItem (group code or tag). Contents are compared with data
         * class equals, so a changed summary for the same code is rebound in place instead of
         * being removed and inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
