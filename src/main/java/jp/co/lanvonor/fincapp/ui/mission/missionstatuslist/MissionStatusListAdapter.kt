/*
 * Holds the mission statuses shown by the RecyclerView, creates a MissionListItemViewHolder for
 * each row and passes taps on to onItemClick. setItems compares the current list with the new one,
 * swaps in the new contents and then dispatches the changes, so only the affected rows animate or
 * rebind.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionstatuslist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.mission.MissionStatus

class MissionStatusListAdapter(
    private val onItemClick: (MissionStatus) -> Unit
) : RecyclerView.Adapter<MissionListItemViewHolder>() {

    private val items = mutableListOf<MissionStatus>()

    override fun onBindViewHolder(holder: MissionListItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionListItemViewHolder = MissionListItemViewHolder.create(parent) { missionStatus -> onItemClick(missionStatus) }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<MissionStatus>) {
        // The diff runs while this.items still holds the old list, and the callback keeps a
        // reference to that same list, so the calculation must finish before the clear below.
        val result = DiffUtil.calculateDiff(
            MissionStatusListDiffCallback(
                this.items,
                items
            )
        )
        // Copying into the adapter's own list means later changes to the caller's list do not
        // reach the adapter.
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    class MissionStatusListDiffCallback(
        private val oldList: List<MissionStatus>,
        private val newList: List<MissionStatus>
    ) : DiffUtil.Callback() {

        /**
         * Rows are matched by mission.idStr, so the same mission at a new position counts as a
         * move rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].mission.idStr == newList[newItemPosition].mission.idStr

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Relies on MissionStatus equality, so a change to any compared field rebinds that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
