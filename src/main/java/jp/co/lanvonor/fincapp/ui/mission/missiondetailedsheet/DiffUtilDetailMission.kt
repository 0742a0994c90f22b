package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are data classes (or the single divider), so both identity and contents go by equals.
 */
class DiffUtilDetailMission(
    private val oldList: List<MissionItemViewModel>,
    private val newList: List<MissionItemViewModel>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
