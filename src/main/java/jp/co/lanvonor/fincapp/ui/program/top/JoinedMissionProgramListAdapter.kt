/*
 * Adapter for the joined programs list. addAllItem replaces the whole list with the summaries from
 * a JoinedProgramsViewData, computes a diff against the previous list and dispatches fine-grained
 * change events. Each row is created and bound by JoinedMissionProgramTopListViewHolder.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class JoinedMissionProgramListAdapter(
    private val listener: JoinedMissionProgramTopListViewHolder.JoinedMissionProgramListItemListener
) : RecyclerView.Adapter<JoinedMissionProgramTopListViewHolder>() {

    private var items: List<ProgramSummaryViewData> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = JoinedMissionProgramTopListViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: JoinedMissionProgramTopListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun addAllItem(newList: JoinedProgramsViewData) {
        synchronized(items) {
            // Passing true turns on move detection, so reordered programs animate as moves rather
            // than as a remove plus an insert.
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilJoinedMissionProgramsViewDataList(
                    oldList = items,
                    newList = newList.programSummaries
                ), true
            )
            // items must be replaced before dispatchUpdatesTo, because the notifications it sends
            // make RecyclerView read getItemCount and bind from the new list.
            items = newList.programSummaries
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemViewType(position: Int): Int =
        R.layout.list_item_joined_mission_program_top_list
}
