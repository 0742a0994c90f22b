package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealSkippedItemBinding

class SkippedMealSectionViewHolder(private val binding: ViewPostUserMealSkippedItemBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(item: SkippedItem) {
    if (item.skipped) {
      binding.skippedCardContainer.visibility = View.VISIBLE
      binding.deleteButton.setOnClickListener { item.deleteButtonClickListener.onClickRemove() }
    } else {
      binding.skippedCardContainer.visibility = View.GONE
    }
  }
}
