package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.DiffUtil

/**
 * Each row holds one kind of button row (search, single, double), so two rows are the same item
 * when their kinds match, and the same content when they are equal.
 */
internal class EditMealActionButtonItemListDiffCallback(
    private val oldItems: List<EditMealActionButton>,
    private val newItems: List<EditMealActionButton>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition]::class == newItems[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
