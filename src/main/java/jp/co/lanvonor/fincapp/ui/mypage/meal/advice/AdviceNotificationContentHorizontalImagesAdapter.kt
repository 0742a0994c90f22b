/*
 * Shows a row of image items in a RecyclerView and passes a tap on any row to the constructor's
 * callback with that row's item. Callers supply whole lists through ListAdapter's submitList.
 * DIFF_CALLBACK then compares the old and new lists so that only changed rows rebind.
 */
package jp.co.lanvonor.fincapp.ui.mypage.meal.advice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.co.lanvonor.fincapp.databinding.AdviceNotificationContentHorizontalImageItemBinding

class AdviceNotificationContentHorizontalImagesAdapter(
    private val onClickItem: (item: MealAdviceContentHorizontalImageViewObject) -> Unit,
) : ListAdapter<MealAdviceContentHorizontalImageViewObject, AdviceNotificationContentHorizontalImageViewHolder>(
    DIFF_CALLBACK,
) {
    override fun onBindViewHolder(holder: AdviceNotificationContentHorizontalImageViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda captures the item read for this position, so the callback receives the item
        // that was bound here.
        holder.bind(item = item, onClick = { onClickItem(item) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceNotificationContentHorizontalImageViewHolder {
        val view = AdviceNotificationContentHorizontalImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdviceNotificationContentHorizontalImageViewHolder(binding = view)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MealAdviceContentHorizontalImageViewObject>() {
            override fun areItemsTheSame(
                oldItem: MealAdviceContentHorizontalImageViewObject,
                newItem: MealAdviceContentHorizontalImageViewObject,
            ): Boolean {
                // Rows count as the same item when itemId matches, and itemId joins the image URL,
                // title and action type.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: MealAdviceContentHorizontalImageViewObject,
                newItem: MealAdviceContentHorizontalImageViewObject,
            ): Boolean {
                // Data-class equality compares imageUrl, title and actionType, so a change to any
                // of them rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
