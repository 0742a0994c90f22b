/*
 * Shows the mission list in a RecyclerView with five row kinds: single and grouped missions,
 * titles, a finished header and an empty state. Each row kind's layout id serves as its view type,
 * so getItemViewType and onCreateViewHolder must stay in step. Rows are replaced as a whole
 * through addAllItem, which diffs the new list against the current one. Clicks on mission rows are
 * passed out through OnEventListener.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.domain.model.missions.Mission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.fincapp.R

class MissionListAdapter(
    private val onEventListener: OnEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The current snapshot; only addAllItem replaces it, and every position lookup reads it.
     */
    private var items = emptyList<MissionListItemType>()

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MissionListItemType.SingleItem -> R.layout.mission_list_item
        is MissionListItemType.MultipleItem -> R.layout.mission_list_multi_item
        is MissionListItemType.Title -> R.layout.mission_list_title_item
        is MissionListItemType.MissionFinishedHeader -> R.layout.finished_mission_header
        is MissionListItemType.Empty -> R.layout.mission_list_empty
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        R.layout.mission_list_item -> createMissionListViewHolder(parent)
        R.layout.mission_list_empty -> createMissionListEmptyViewHolder(parent)
        R.layout.mission_list_multi_item -> createMissionListMultipleViewHolder(parent)
        R.layout.mission_list_title_item -> createMissionListTitleViewHolder(parent)
        // Any id not listed here throws, so a new row kind needs a branch both here and in
        // getItemViewType.
        R.layout.finished_mission_header -> createFinishedMissionHeaderViewHolder(parent)
        else -> throw IllegalStateException("unexpected view type: $viewType")
    }

    /**
     * Each cast relies on the holder having been created for this position's view type. The
     * finished header holder has no branch because it shows nothing that depends on the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MissionListSingleViewHolder -> {
                holder.bind(items[position] as MissionListItemType.SingleItem)
            }
            is MissionListMultipleViewHolder -> {
                holder.bind(items[position] as MissionListItemType.MultipleItem)
            }
            is MissionListTitleViewHolder -> {
                holder.bind((items[position] as MissionListItemType.Title))
            }
            is MissionListEmptyViewHolder -> {
                holder.bind(items[position] as MissionListItemType.Empty)
            }
        }
    }

    /**
     * Single rows report the user's mission and grouped rows report the chosen Mission, each
     * through its own listener method.
     */
    private fun createMissionListViewHolder(parent: ViewGroup) =
        MissionListSingleViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        ).also { vh ->
            vh.onClickedListener = { userMission ->
                onEventListener.onItemClicked(userMission)
            }
        }

    private fun createMissionListMultipleViewHolder(parent: ViewGroup) =
        MissionListMultipleViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        ).also { vh ->
            vh.setOnClickedListener { mission ->
                onEventListener.onMissionClicked(mission)
            }
        }

    private fun createFinishedMissionHeaderViewHolder(parent: ViewGroup) =
        FinishedMissionHeaderViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        )

    private fun createMissionListEmptyViewHolder(parent: ViewGroup) =
        MissionListEmptyViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        )

    private fun createMissionListTitleViewHolder(parent: ViewGroup) =
        MissionListTitleViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        )


    /**
     * The diff is calculated against the old list before items is swapped, and the swap must come
     * before dispatch so that rebinds read the new rows. Example: old [Title A, Single id 1 status
     * X] and new [Title A, Single id 1 status Y] give one change, at position 1.
     */
    fun addAllItem(newList: List<MissionListItemType>) {
        val diffUtilCallback = DiffUtilsMissionList(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        items = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Implemented by the list's owner to react to taps on mission rows.
     */
    interface OnEventListener {
        fun onItemClicked(userMission: UserMission)
        fun onMissionClicked(mission: Mission)
    }
}
