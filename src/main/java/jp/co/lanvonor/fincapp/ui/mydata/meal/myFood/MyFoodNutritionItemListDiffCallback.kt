package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their identifiers match, and the same content when they are equal.
 */
internal class MyFoodNutritionItemListDiffCallback(
    private val oldItems: List<MyFoodNutritionItemViewObjectBase>,
    private val newItems: List<MyFoodNutritionItemViewObjectBase>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
