/*
 * Displays one recorded food row. create inflates the recorded-food layout, the constructor looks
 * up its views once, and bind fills the title, quantity, unit name and calories from a Food.
 * Unlike the search row, bind attaches no click handlers. The menu, add and title views are public
 * so the code that creates the holder can wire them.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.meal.Food
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.fincapp.R

class RecordedFoodContentViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView),
    DataBindingInterface<Any> {
        private val titleText: TextView = itemView.findViewById(R.id.item_title_text)
        private val quantityText: TextView = itemView.findViewById(R.id.quantity_text)
        /**
         * No listener is set in this class, so taps on this button do nothing until outside code
         * attaches one.
         */
        val menuButton: ImageButton = itemView.findViewById(R.id.menu_button)
        val addButton: Button = itemView.findViewById(R.id.add_food)
        val titleContainer: LinearLayout = itemView.findViewById(R.id.food_list_text_container)
        private val unitNameText: TextView =
            itemView.findViewById(R.id.unit_name_text)
        private val caloriesWithUnit: TextView = itemView.findViewById(R.id.calories_with_unit)

        /**
         * A non-null model other than Food makes the cast throw. A null model reaches the early
         * return and leaves the views unchanged.
         */
        override fun bind(model: Any?) {
            bind(model as Food?)
        }

        fun bind(food: Food?) {
            if (food == null) return

            titleText.text = food.name
            quantityText.text = food.getQuantityText()
            // A null or zero-length unit name shows as an empty label.
            unitNameText.text = if (TextUtils.isEmpty(food.unitName)) "" else food.unitName
            caloriesWithUnit.text = food.getCaloriesToIntText()

        }

        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup): RecordedFoodContentViewHolder {
                val view = inflater.inflate(
                    R.layout.fragment_recorded_food_list_item,
                    parent,
                    false
                )
                return RecordedFoodContentViewHolder(view)
            }
        }
}
