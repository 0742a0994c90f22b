/*
 * Wraps the inflated list header layout; the binding is used only to reach its root view, and
 * nothing is bound to it later.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ListItemMyFoodListHeaderBinding

class MyFoodListViewHolder(binding: ListItemMyFoodListHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): MyFoodListViewHolder {
            val binding = ListItemMyFoodListHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MyFoodListViewHolder(binding)
        }
    }
}
