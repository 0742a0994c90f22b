/*
 * Supplies a single fixed header row for a RecyclerView, built from the list header layout, with
 * nothing bound to it.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MyFoodListHeaderAdapter : RecyclerView.Adapter<MyFoodListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFoodListViewHolder {
        return MyFoodListViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        // Always one row, whatever data exists.
        return 1
    }

    override fun onBindViewHolder(holder: MyFoodListViewHolder, position: Int) {

    }
}
