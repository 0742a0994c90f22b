package jp.co.lanvonor.fincapp.ui.program.top

import androidx.recyclerview.widget.DiffUtil

/**
 * Program cards are the same card by program id; their contents are the same by equals.
 */
class DiffUtilProgramSummaryViewDataList(
    private val oldList: List<ProgramSummaryViewData>,
    private val newList: List<ProgramSummaryViewData>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
