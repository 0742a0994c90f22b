/*
 * Shows the mission status rows in a RecyclerView, choosing a view holder by each row's viewType
 * and binding it to the matching view data. setItems diffs the current list against the new one
 * through MissionStatusDiffCallback: isSameItem decides identity and equals decides content. It
 * then swaps the contents and dispatches only the changes. Action rows get the click callback
 * passed to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatus

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MissionStatusAdapter(private val onActionClick: (MissionActionViewData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class MissionStatusDiffCallback constructor(
        private val oldList: List<MissionStatusViewData>,
        private val newList: List<MissionStatusViewData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Data class equality, so a section row whose title is unchanged is reported unchanged
            // and is not rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Owned by the adapter; setItems copies elements into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val items: MutableList<MissionStatusViewData> = mutableListOf()

    // view types: 1 description, 2 section, 3 action, 4 caption
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> MissionDescriptionViewHolder.create(parent)
        2 -> MissionSectionViewHolder.create(parent)
        3 -> MissionActionViewHolder.create(parent, onActionClick)
        4 -> MissionCaptionViewHolder.create(parent)
        else -> throw IllegalArgumentException("unexpected view: $viewType")
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getItemCount(): Int = items.size

    /**
     * When a row's data type does not match the holder type, the safe casts leave the holder
     * unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MissionDescriptionViewHolder -> {
                (items[position] as? MissionDescriptionViewData)?.let {
                    holder.bind(it)
                }
            }
            is MissionSectionViewHolder -> {
                (items[position] as? MissionSectionViewData)?.let {
                    holder.bind(it)
                }
            }
            is MissionActionViewHolder -> {
                (items[position] as? MissionActionViewData)?.let {
                    holder.bind(it)
                }
            }
            is MissionCaptionViewHolder -> {
                (items[position] as? MissionCaptionViewData)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    fun setItems(items: List<MissionStatusViewData>) {
        // The diff must be computed before the clear, because the callback holds this.items
        // itself, not a copy; clearing first would make the old list look empty.
        val diff = DiffUtil.calculateDiff(
            MissionStatusDiffCallback(this.items, items)
        )
        this.items.clear()
        this.items.addAll(items)
        // Dispatched after the swap so that getItemCount and binding already see the new list when
        // the notifications arrive.
        diff.dispatchUpdatesTo(this)
    }
}
