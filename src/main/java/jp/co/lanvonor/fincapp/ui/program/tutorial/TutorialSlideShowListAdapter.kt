/*
 * Shows the tutorial slides in a RecyclerView. submitList diffs new view data against the current
 * items and dispatches only the resulting changes, and onBindViewHolder hands each item to a view
 * holder.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class TutorialSlideShowListAdapter : RecyclerView.Adapter<TutorialSlideShowListViewHolder>() {

    private var items: List<MissionProgramTutorialSlideShowViewData.Item> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialSlideShowListViewHolder {
        return TutorialSlideShowListViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TutorialSlideShowListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(data: MissionProgramTutorialSlideShowViewData?) {
        // A null input or a null item list clears the slides by diffing against an empty list.
        val newData = data?.itemList ?: listOf()
        synchronized(items) {
            // items is replaced after the diff is computed from the old list but before the
            // updates are dispatched, so getItemCount already reports the new size when the
            // notifications arrive.
            DiffUtil.calculateDiff(DiffCallback(items, newData)).also {
                items = newData
            }.dispatchUpdatesTo(this)
        }
    }

    class DiffCallback(
        private val oldList: List<MissionProgramTutorialSlideShowViewData.Item>,
        private val newList: List<MissionProgramTutorialSlideShowViewData.Item>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Slides are identified by image URL, so two items with the same URL but different texts
         * count as one slide whose contents changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].imageUrl == newList[newItemPosition].imageUrl

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
