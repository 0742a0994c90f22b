/*
 * Tells RecyclerView's DiffUtil how two mission list snapshots differ, for
 * MissionListAdapter.addAllItem. Identity is decided first by row kind and then by a key for that
 * kind. Content is compared only for rows already judged to be the same item.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import androidx.recyclerview.widget.DiffUtil

import kotlin.NoWhenBranchMatchedException

class DiffUtilsMissionList(
    private val oldList: List<MissionListItemType>,
    private val newList: List<MissionListItemType>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    /**
     * Rows of different kinds are never the same item. Single rows match on mission id and
     * multiple rows on the ordered id list, so [1, 2] and [2, 1] differ. Title and empty rows
     * match on their title text.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is MissionListItemType.SingleItem -> new is MissionListItemType.SingleItem &&
                    old.mission.id == new.mission.id
            old is MissionListItemType.MultipleItem -> new is MissionListItemType.MultipleItem &&
                    old.missions.map { it.id } == new.missions.map { it.id }
            old is MissionListItemType.Title -> new is MissionListItemType.Title &&
                    old.title == new.title
            // Finished headers carry no key, so any two of them count as the same row.
            old is MissionListItemType.MissionFinishedHeader -> new is MissionListItemType.MissionFinishedHeader
            old is MissionListItemType.Empty -> new is MissionListItemType.Empty &&
                    old.title == new.title
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            // For single rows, only a status change marks the row as changed. Every other kind
            // counts as unchanged once its identity has matched.
            old is MissionListItemType.SingleItem -> new is MissionListItemType.SingleItem &&
                    old.mission.missionStatus == new.mission.missionStatus
            else -> true
        }
    }
}
