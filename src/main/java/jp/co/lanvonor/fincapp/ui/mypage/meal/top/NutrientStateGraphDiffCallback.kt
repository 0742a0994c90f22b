package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same nutrient when their identifiers match, and the same content when they are
 * equal.
 */
internal class NutrientStateGraphDiffCallback(
    private val oldItems: List<NutrientStateItem>,
    private val newItems: List<NutrientStateItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
