/*
 * Shows saved foods as rows through ListAdapter, which diffs each submitted list against the
 * previous one and animates the changes. Rows are matched by food id, and their contents are
 * compared as whole items.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.myFood

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MyFoodListItemAdapter : ListAdapter<MyFoodListItem, MyFoodListItemViewHolder>(DIFF_CALLBACK) {

    interface MyFoodListItemClickListener {
        fun onAddItemClicked(myFoodId: Long)
        fun onItemMenuClicked(myFoodId: Long)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyFoodListItem>() {
            override fun areItemsTheSame(
                oldItem: MyFoodListItem,
                newItem: MyFoodListItem
            ): Boolean {
                return oldItem.listItemViewObject.myFoodId == newItem.listItemViewObject.myFoodId
            }

            override fun areContentsTheSame(
                oldItem: MyFoodListItem,
                newItem: MyFoodListItem
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFoodListItemViewHolder =
        MyFoodListItemViewHolder.create(parent)

    override fun getItemCount(): Int {
        // currentList is the last submitted list, so this matches ListAdapter's own count.
        return currentList.size
    }

    override fun onBindViewHolder(holder: MyFoodListItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
