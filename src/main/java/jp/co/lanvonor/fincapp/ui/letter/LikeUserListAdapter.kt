/*
 * Shows like-user rows in a RecyclerView. submitList swaps in a new list and applies the DiffUtil
 * changes, and binding the last row signals the adapter listener. LikeUserListViewHolder creates
 * the view holders, which all share one view holder listener.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class LikeUserListAdapter(
    private val adapterListener: AdapterListener,
    private val viewHolderListener: LikeUserListViewHolder.ViewHolderListener
) : RecyclerView.Adapter<LikeUserListViewHolder>() {

    private var items: List<LikeUserViewData> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeUserListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return LikeUserListViewHolder.create(layoutInflater, parent, viewHolderListener)
    }

    override fun onBindViewHolder(holder: LikeUserListViewHolder, position: Int) {
        holder.bind(items[position])

        // Fires on every bind of the final position, so scrolling back to it or rebinding it calls
        // the listener again.
        if (position == items.lastIndex) {
            adapterListener.onLastItemBind()
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(items: List<LikeUserViewData>?) {
        // A null list clears the adapter.
        val newItems = items ?: listOf()

        synchronized(this.items) {
            val oldItems = this.items
            // The new list is stored before the updates are dispatched, so item counts read during
            // the notifications match the new data.
            this.items = newItems
            val diffResult = DiffUtil.calculateDiff(DiffCallback(oldItems, newItems))
            diffResult.dispatchUpdatesTo(this)
        }
    }

    interface AdapterListener {
        fun onLastItemBind()
    }

    /**
     * Rows match by identifier and count as unchanged when equal, so an edited row with the same
     * identifier is updated in place.
     */
    private class DiffCallback constructor(
        private val oldList: List<LikeUserViewData>,
        private val newList: List<LikeUserViewData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].identifier == newList[newItemPosition].identifier

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
