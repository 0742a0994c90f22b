package jp.co.lanvonor.fincapp.ui.myspace

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same when their identifiers match; any other change counts as a content change.
 */
class DiffUtilMySpaceViewObjectList(
    private val oldList: List<MySpaceViewObject>,
    private val newList: List<MySpaceViewObject>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].identifier == newList[newItemPosition].identifier

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
