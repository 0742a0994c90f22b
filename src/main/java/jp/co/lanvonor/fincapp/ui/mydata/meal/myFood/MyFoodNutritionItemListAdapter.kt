/*
 * Lists nutrition entries as a header row plus input rows, taking each row's view type from the
 * class of its item. setItem diffs the new list against the held copy, replaces that copy, then
 * dispatches the diff so RecyclerView animates only the rows that changed. Input rows receive the
 * result listener when they are created, and through it they report each entry's key, name, amount
 * and unit back to the owner.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MyFoodNutritionItemListAdapter(private val resultListener: MyFoodNutritionRegistrationListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MyFoodNutritionRegistrationListener {
        fun nutritionInputResult(
            nameKey: String,
            name: String,
            amount: Float,
            unit: String
        )
    }

    private val items = ArrayList<MyFoodNutritionItemViewObjectBase>()

    fun setItem(items: List<MyFoodNutritionItemViewObjectBase>) {
        // calculateDiff runs synchronously and its callback holds this same list, so it must
        // finish before the clear below.
        val result =
            DiffUtil.calculateDiff(MyFoodNutritionItemListDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout ids, matching getItemViewType; any other value throws.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            R.layout.view_my_food_nutrition_item_header -> {
                MyFoodHeaderViewHolder.create(LayoutInflater.from(parent.context), parent)
            }
            R.layout.list_item_my_food_nutrient_registration -> {
                MyFoodNutritionItemListViewHolder.create(parent, resultListener)
            }
            else -> throw java.lang.IllegalArgumentException("$viewType is unknown viewType")
        }

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyFoodNutritionItemListViewHolder -> {
                // The cast holds because getItemViewType yields this holder's type only for
                // MyFoodNutritionItemViewObject.
                val item = items[position] as MyFoodNutritionItemViewObject
                holder.bind(item)
            }
            is MyFoodHeaderViewHolder -> {
                // ヘッダーにバインドする内容はない
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so adding a new subclass of the base type requires a branch
        // here.
        return when (val item = items[position]) {
            is MyFoodNutritionHeaderItemViewObject -> R.layout.view_my_food_nutrition_item_header
            is MyFoodNutritionItemViewObject -> R.layout.list_item_my_food_nutrient_registration
        }
    }
}
