package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealSkippedItemBinding

class SkippedMealSectionAdapter() :
  ListAdapter<SkippedItem, SkippedMealSectionViewHolder>(SkippedMealCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkippedMealSectionViewHolder {
    return SkippedMealSectionViewHolder(
      ViewPostUserMealSkippedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: SkippedMealSectionViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
