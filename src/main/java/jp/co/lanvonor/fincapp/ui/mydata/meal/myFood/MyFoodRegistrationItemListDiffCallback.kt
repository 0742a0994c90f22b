package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import androidx.recyclerview.widget.DiffUtil

/**
 * Each input row is one field of the form, so rows are the same item when their type and name
 * match, and the same content when they are equal.
 */
internal class MyFoodRegistrationItemListDiffCallback(
    private val oldList: List<MyFoodRegistrationItemViewObject>,
    private val newList: List<MyFoodRegistrationItemViewObject>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.type == new.type && old.name == new.name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
