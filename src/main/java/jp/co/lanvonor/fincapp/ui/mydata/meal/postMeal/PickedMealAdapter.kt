package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardBinding

class PickedMealAdapter :
  ListAdapter<CourseFood, PickedMealViewHolder>(DIFF_CALLBACK) {

  override fun onViewDetachedFromWindow(holder: PickedMealViewHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.isDetached = true
  }

  override fun onViewAttachedToWindow(holder: PickedMealViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.isDetached = false
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickedMealViewHolder {
    return PickedMealViewHolder(
      ViewPostUserMealCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
  }

  override fun onBindViewHolder(
    holderPicked: PickedMealViewHolder,
    position: Int,
  ) {
    val courseFood = getItem(position)
    holderPicked.bind(courseFood)
  }

  companion object {
    private val DIFF_CALLBACK: DiffUtil.ItemCallback<CourseFood> =
      object : DiffUtil.ItemCallback<CourseFood>() {
        override fun areItemsTheSame(
          oldItem: CourseFood,
          newItem: CourseFood,
        ): Boolean {
          return oldItem.meal.id == newItem.meal.id
        }

        override fun areContentsTheSame(
          oldItem: CourseFood,
          newItem: CourseFood,
        ): Boolean {
          return oldItem == newItem
        }
      }
  }
}
