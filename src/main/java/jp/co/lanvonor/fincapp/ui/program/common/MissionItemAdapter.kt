/*
 * Holds MissionItemViewData rows for a RecyclerView, creating each row through
 * MissionItemViewHolder.create and binding it with its item alone. submitList swaps in a new list
 * and dispatches a DiffUtil change set computed against the old one.
 */
package jp.co.lanvonor.fincapp.ui.program.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MissionItemAdapter(private val listener: MissionItemViewHolder.ViewHolderListener) : RecyclerView.Adapter<MissionItemViewHolder>() {

    private var items: List<MissionItemViewHolder.MissionItemViewData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionItemViewHolder {
        return MissionItemViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: MissionItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list clears all rows; the old list is diffed before the field is replaced, and the
     * replacement happens before dispatch so the adapter already reports the new list.
     */
    fun submitList(items: List<MissionItemViewHolder.MissionItemViewData>?) {
        val newList = items ?: emptyList()

        synchronized(this.items) {
            DiffUtil.calculateDiff(DiffCallback(this.items, newList)).apply {
                this@MissionItemAdapter.items = newList
                dispatchUpdatesTo(this@MissionItemAdapter)
            }
        }
    }

    private class DiffCallback(
            private val oldList: List<MissionItemViewHolder.MissionItemViewData>,
            private val newList: List<MissionItemViewHolder.MissionItemViewData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by identifier and then compared with equals, so a row that keeps
            // its identifier but changes any other data is redrawn in place rather than removed
            // and reinserted.
            return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
