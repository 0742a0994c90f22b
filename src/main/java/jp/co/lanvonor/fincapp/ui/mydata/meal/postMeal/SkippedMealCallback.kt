package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.DiffUtil

internal class SkippedMealCallback : DiffUtil.ItemCallback<SkippedItem>() {
  override fun areItemsTheSame(oldItem: SkippedItem, newItem: SkippedItem): Boolean {
    return oldItem.skipped == newItem.skipped
  }

  override fun areContentsTheSame(oldItem: SkippedItem, newItem: SkippedItem): Boolean {
    return oldItem == newItem
  }
}
