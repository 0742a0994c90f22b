/*
 * Compares two lists of FilterContent for DiffUtil: rows match by their filter's id, and a matched
 * row counts as unchanged only when both items are equal by ==, which for this data class includes
 * isChecked.
 */
package jp.co.lanvonor.fincapp.ui.notification

import androidx.recyclerview.widget.DiffUtil

/**
 * NavigatorFilterAdapterで使用するDiffUtil.Callback。
 */
class DiffUtilFilterComponent(
    private val oldList: List<*>,
    private val newList: List<*>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Toggling isChecked keeps the same id, so DiffUtil reports a change of that row rather
        // than a removal and insertion.
        val old = oldList[oldItemPosition] as FilterContent
        val new = newList[newItemPosition] as FilterContent

        return old.navigatorFilter.id == new.navigatorFilter.id
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as FilterContent?
        val newItem = newList[newItemPosition] as FilterContent?

        return oldItem == newItem
    }
}
