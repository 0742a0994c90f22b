package jp.co.lanvonor.fincapp.ui.mydata.meal

import androidx.recyclerview.widget.DiffUtil
import com.lanvonor.domain.meal.Food

/**
 * Foods are the same item when their ids match, and the same content when they are equal.
 */
internal class DiffUtilUserMealFoodList(
    private val oldItems: List<Food>,
    private val newItems: List<Food>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
