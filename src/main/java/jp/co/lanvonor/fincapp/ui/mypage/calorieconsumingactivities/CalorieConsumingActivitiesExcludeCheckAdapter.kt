/*
 * Shows exclusion checkboxes in a RecyclerView, one row per ExclusionViewData, and sends each
 * row's events to the listener given at construction. submitList replaces the whole list, computes
 * the difference from the previous one with DiffUtil and dispatches only the changed rows. Callers
 * therefore pass a fresh list after each change instead of mutating one. Rows count as the same
 * item when their exclusion code matches, and as unchanged when the whole data value, including
 * isExcluded, is equal.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.lifelog.calorieconsumingactivity.Exclusion
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode

class CalorieConsumingActivitiesExcludeCheckAdapter(private val listener: CalorieConsumingActivitiesExcludeCheckViewHolder.Listener) :
    RecyclerView.Adapter<CalorieConsumingActivitiesExcludeCheckViewHolder>() {
    /**
     * Only ever replaced as a whole by submitList; the adapter does not mutate it.
     */
    private var items: List<ExclusionViewData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalorieConsumingActivitiesExcludeCheckViewHolder {
        return CalorieConsumingActivitiesExcludeCheckViewHolder.create(LayoutInflater.from(parent.context), parent, listener)
    }

    override fun onBindViewHolder(holder: CalorieConsumingActivitiesExcludeCheckViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list becomes empty and removes every row. The diff is computed against the old list
     * before items is reassigned and dispatched after, so RecyclerView sees counts that match
     * items. For example, going from [A unchecked, B] to [A checked, B] reports one change at
     * position 0 and leaves B alone.
     */
    fun submitList(items: List<ExclusionViewData>?) {
        synchronized(this.items) {

            val newItems = items ?: emptyList()
            val oldItems = this.items
            val diff = DiffUtil.calculateDiff(DiffCallback(oldItems, newItems))
            this.items = newItems
            diff.dispatchUpdatesTo(this)
        }
    }

    /**
     * Data-class equality covers the wrapped exclusion and isExcluded, and areContentsTheSame
     * compares exactly that; code and name just read through to the exclusion.
     */
    data class ExclusionViewData(private val exclusion: Exclusion, val isExcluded: Boolean) {
        val code: ExclusionCode
            get() = exclusion.code
        val name: String
            get() = exclusion.name
    }

    class DiffCallback(
        private val oldList: List<ExclusionViewData>,
        private val newList: List<ExclusionViewData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Matching by code lets a toggled checkbox count as a change to the same row rather than a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].code == newList[newItemPosition].code
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
