/*
 * Inflates one food row through view binding and fills in its name, unit, quantity and calorie
 * texts. It wires the add and menu buttons to the item's listener, passing that item's food id.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemMyFoodListContentBinding

class MyFoodListItemViewHolder(private val binding: ListItemMyFoodListContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): MyFoodListItemViewHolder {
            val binding = ListItemMyFoodListContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyFoodListItemViewHolder(binding)
        }
    }


    fun bind(item: MyFoodListItem) {
        binding.apply {
            myFoodListItemTitleText.text = item.listItemViewObject.myFoodItemName
            myFoodUnitNameText.text = item.listItemViewObject.myFoodItemUnitName
            myFoodQuantityText.text = item.listItemViewObject.displayQuantitiesText
            myFoodCaloriesText.text = item.listItemViewObject.displayCaloriesText
            // Click listeners are set again on every bind, so a recycled row reports the id of the
            // item it now shows rather than an earlier one.
            addMyFoodButton.setOnClickListener {
                item.listener.onAddItemClicked(item.listItemViewObject.myFoodId)
            }
            menuButton.setOnClickListener {
                item.listener.onItemMenuClicked(item.listItemViewObject.myFoodId)
            }
        }
    }
}
