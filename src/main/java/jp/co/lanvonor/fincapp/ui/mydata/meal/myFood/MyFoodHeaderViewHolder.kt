/*
 * Holds the header row of the nutrition list, which has no data bound to it.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R

class MyFoodHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): MyFoodHeaderViewHolder {
            // Passing false leaves attaching the view to RecyclerView; the parent only supplies
            // layout params.
            val view = inflater.inflate(R.layout.view_my_food_nutrition_item_header, parent, false)
            return MyFoodHeaderViewHolder(view)
        }
    }
}
