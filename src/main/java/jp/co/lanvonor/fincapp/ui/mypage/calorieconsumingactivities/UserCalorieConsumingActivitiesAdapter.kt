/*
 * Shows a list of carousel pages as RecyclerView items, each bound by the view holder with one
 * shared listener. New lists arrive through submitList, which diffs them against the current list
 * with DiffUtil on the calling thread. It then swaps in the new list and dispatches only the
 * resulting change notifications.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class UserCalorieConsumingActivitiesAdapter(
    private val listener: UserCalorieConsumingActivitiesViewHolder.UserCalorieConsumingActivitiesListener
) : RecyclerView.Adapter<UserCalorieConsumingActivitiesViewHolder>() {
    private var items: List<UserCalorieConsumingCarouselViewData> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCalorieConsumingActivitiesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserCalorieConsumingActivitiesViewHolder.create(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: UserCalorieConsumingActivitiesViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list is treated as empty, which removes every item. The diff needs the old list, so
     * it is calculated before the swap. Dispatching comes after the swap, so RecyclerView sees the
     * new list and its size when it rebinds.
     */
    fun submitList(items: List<UserCalorieConsumingCarouselViewData>?) {
        val newItems = items ?: listOf()
        synchronized(this.items) {
            val oldItems = this.items
            val result = DiffUtil.calculateDiff(DiffCallback(oldItems, newItems))
            this.items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    private class DiffCallback(
        private val oldItems: List<UserCalorieConsumingCarouselViewData>,
        private val newItems: List<UserCalorieConsumingCarouselViewData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Entries match by identifier. An entry whose contents changed but whose identifier stayed
         * the same is therefore updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier
        }

        /**
         * Contents compare with the entries' equals, so any inequality triggers a rebind of that
         * position.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
