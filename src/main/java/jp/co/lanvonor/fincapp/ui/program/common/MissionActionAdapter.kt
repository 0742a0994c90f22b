/*
 * Holds the mission action rows of a RecyclerView plus the id of the mission they belong to,
 * creating rows through MissionActionViewHolder.create and binding each with its item and that id.
 * submitList swaps in a new list and lets DiffUtil compute the change set against the previous
 * one, so only changed rows are redrawn.
 */
package jp.co.lanvonor.fincapp.ui.program.common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData

class MissionActionAdapter(private val listener: MissionActionViewHolder.ViewHolderListener) : RecyclerView.Adapter<MissionActionViewHolder>() {

    /**
     * Passed to every row at bind time so click callbacks can report the owning mission; zero
     * until the first submitList.
     */
    private var missionId: Long = 0L
    private var items: List<MissionActionViewData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionActionViewHolder {
        return MissionActionViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: MissionActionViewHolder, position: Int) {
        holder.bind(items[position], missionId)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list is treated as empty, which removes every row.
     */
    fun submitList(items: List<MissionActionViewData>?, missionId: Long) {
        val newList = items ?: emptyList()

        synchronized(this.items) {
            // The diff is computed against the old list before the field is swapped, and the swap
            // happens before dispatch, so getItemCount and onBindViewHolder already see the new
            // list when the notifications arrive.
            DiffUtil.calculateDiff(DiffCallback(this.items, newList)).apply {
                this@MissionActionAdapter.items = newList
                dispatchUpdatesTo(this@MissionActionAdapter)
            }
        }
        this.missionId = missionId
    }

    class DiffCallback(
            private val oldList: List<MissionActionViewData>,
            private val newList: List<MissionActionViewData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by identifier: old [A,B] and new [B,C] give a removal of A, a kept B and
            // an insertion of C.
            return oldList[oldItemPosition].identifier == newList[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
