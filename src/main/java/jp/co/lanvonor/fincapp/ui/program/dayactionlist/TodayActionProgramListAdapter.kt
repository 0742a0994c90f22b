/*
 * Shows a list of today's mission programs, creating one view holder per row and passing it the
 * shared listener. Rows change only through submitList. It diffs the old list against the new one,
 * first by program identifier and then by full equality. It then stores the new list and
 * dispatches the computed inserts, removals, moves and changes to the adapter.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class TodayActionProgramListAdapter(
    private val listener: TodayActionProgramViewHolder.TodayActionProgramListener
) : RecyclerView.Adapter<TodayActionProgramViewHolder>() {

    /**
     * Current rows; this starts empty, so the first submitList reports every row as inserted.
     */
    private var items = emptyList<TodayActionProgramViewData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayActionProgramViewHolder {
        return TodayActionProgramViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holderTodayAction: TodayActionProgramViewHolder, position: Int) {
        holderTodayAction.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    fun submitList(items: List<TodayActionProgramViewData>?) {
        // A null list is treated as empty, which removes every row.
        val newItems = items ?: emptyList()

        synchronized(this.items) {
            // The diff is computed against the old list before it is replaced, and the new list is
            // stored before dispatching, because dispatched updates can rebind rows that read from
            // items.
            val result = DiffUtil.calculateDiff(DiffCallback(this.items, newItems))
            this.items = newItems
            result.dispatchUpdatesTo(this)
        }
    }

    class DiffCallback(
        private val oldTodayActions: List<TodayActionProgramViewData>,
        private val newTodayActions: List<TodayActionProgramViewData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldTodayActions.size

        override fun getNewListSize(): Int = newTodayActions.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldTodayActions[oldItemPosition].identifier == newTodayActions[newItemPosition].identifier
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldTodayActions[oldItemPosition] == newTodayActions[newItemPosition]
        }
    }
}
