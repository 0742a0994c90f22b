/*
 * Displays one food search result row in a RecyclerView. create inflates the row layout, the
 * constructor looks up its views once, and bind fills them from a Food. Taps are routed back
 * through UserMealFoodContentListener. A tap on the title area and a tap on the add button are
 * reported separately, each with the Food bound at that moment.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.Food
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.fincapp.R

class FoodContentViewHolder(
    itemView: View,
    private val listener: UserMealFoodContentListener
) : RecyclerView.ViewHolder(itemView),
    DataBindingInterface<Any> {
    private val titleText: TextView = itemView.findViewById(R.id.item_title_text)
    private val quantityText: TextView = itemView.findViewById(R.id.quantity_text)
    private val addButton: Button = itemView.findViewById(R.id.add_food)
    private val titleContainer: LinearLayout = itemView.findViewById(R.id.food_list_text_container)
    private val unitNameText: TextView =
        itemView.findViewById(R.id.unit_name_text)
    private val caloriesWithUnit: TextView = itemView.findViewById(R.id.calories_with_unit)

    /**
     * This is the entry point for generic binding. A non-null model that is not a Food makes the
     * cast throw ClassCastException, while null falls through to the early return below.
     */
    override fun bind(model: Any?) {
        bind(model as Food?)
    }

    fun bind(food: Food?) {
        // A null food leaves the texts and click listeners as the previous bind set them.
        if (food == null) return

        titleText.text = food.name
        quantityText.text = food.getQuantityText()
        // TextUtils.isEmpty is true for both a null and a zero-length unit name, so either case
        // shows an empty label.
        unitNameText.text = if (TextUtils.isEmpty(food.unitName)) "" else food.unitName
        caloriesWithUnit.text = food.getCaloriesToIntText()

        // The listeners are set on every bind and replace those from the row's previous use, so a
        // recycled holder reports the food it currently shows.
        titleContainer.setOnClickListener {
            listener.onItemClickListener(food)
        }
        addButton.setOnClickListener {
            listener.onAddItemClickListener(food)
        }

    }



    interface UserMealFoodContentListener {
        fun onItemClickListener(food:Food)
        fun onAddItemClickListener(food: Food)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: UserMealFoodContentListener): FoodContentViewHolder {
            val view = inflater.inflate(
                R.layout.fragment_food_list_item,
                parent,
                false
            )
            return FoodContentViewHolder(view, listener)
        }
    }
}
