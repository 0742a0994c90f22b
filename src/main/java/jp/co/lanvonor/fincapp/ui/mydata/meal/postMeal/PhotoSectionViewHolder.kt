package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPhotoItemsBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter.PhotoItem
import jp.co.fincapp.R

class PhotoSectionViewHolder(private val binding: ViewPhotoItemsBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: PhotoItems) {
    val photos = if (item.userMealCourse.isEmpty())
      emptyList<PhotoItem>()
    else {
      var mealOrder = 1
      item.userMealCourse.flatMap {
        val mealPhotos = if (it.userMealCourseImage == null && it.uri == null) {
          emptyList<PhotoItem>()
        } else {
          listOf(
            PhotoItem.UserMeal(
              it.isFoodAnalysisEnabled,
              it,
              mealOrder,
              item.photoEventListener
            )
          )
        }
        if (it.userMealCourseImage != null) {
          // recyclerViewで何件処理をするかをmealOrderで与えているので、このループでcountするようにする
          mealOrder += it.userMealCourseToFoods.count()
        }
        mealPhotos
      }
    }

    val photoAdapter = UserMealPhotoAdapter()
    photoAdapter.addAll(photos.toMutableList())
    val recycler = itemView.findViewById<RecyclerView>(R.id.photo_recycler_view)
    recycler.adapter = photoAdapter
    recycler.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
  }
}
