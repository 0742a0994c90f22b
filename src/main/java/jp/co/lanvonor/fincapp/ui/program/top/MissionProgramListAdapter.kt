/*
 * Feeds a RecyclerView of not-joined program rows from a list that addAllItem replaces as a whole.
 * Each replacement diffs the old list against the new one and dispatches the resulting inserts,
 * removals, moves and changes instead of a full refresh.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MissionProgramListAdapter(private val listener: MissionNotJoinedProgramTopListViewHolder.NotJoinedMissionProgramListItemListener) :
    RecyclerView.Adapter<MissionNotJoinedProgramTopListViewHolder>() {

    private var items = listOf<ProgramSummaryViewData>()

    fun addAllItem(newList: NotJoinedProgramsViewData) {
        synchronized(items) {
            // Passing true lets DiffUtil detect moves, so reordered programs animate as moves.
            val result =
                DiffUtil.calculateDiff(
                    DiffUtilProgramSummaryViewDataList(
                        items,
                        newList.programSummaries
                    ), true
                )
            // The list is swapped before dispatching because the notifications make RecyclerView
            // read getItemCount and bind rows against the new list.
            items = newList.programSummaries
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = MissionNotJoinedProgramTopListViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: MissionNotJoinedProgramTopListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The row layout id serves as the single view type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_mission_not_joined_program_top_list
}
