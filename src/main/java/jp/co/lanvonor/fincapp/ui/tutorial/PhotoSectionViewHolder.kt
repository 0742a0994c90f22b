/*
 * Fills a horizontal photo list from a PhotoItems value and reports the list's drawing rect once
 * after layout. Each bind turns the courses that have a stored image or a local uri into photo
 * items with a running course index. It then builds a fresh adapter and layout manager, and
 * registers a one-shot global layout listener that hands the list view and its rect to the section
 * listener.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPhotoItemsBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.UserMealPhotoAdapter
import jp.co.fincapp.R

class PhotoSectionViewHolder(
    private val binding: ViewPhotoItemsBinding,
    private val photoSectionLayoutListener: TutorialPhotoSectionAdapter.PhotoSectionLayoutListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PhotoItems) {
        // The index starts at 1 and is shared across the flatMap. Example: A (image, 2 foods), B
        // (uri only) and C (image, 1 food) get 1, 3 and 3, and the index ends at 4.
        var courseIndex = 1
        val photos = if (item.userMealCourse.isEmpty()) {
            emptyList()
        } else {
            item.userMealCourse.flatMap { userMealCourse ->
                val photoItems =
                    if (userMealCourse.userMealCourseImage != null || userMealCourse.uri != null) listOf(
                        UserMealPhotoAdapter.PhotoItem.UserMeal(
                            userMealCourse.isFoodAnalysisEnabled,
                            userMealCourse = userMealCourse,
                            courseIndex,
                            item.photoEventListener
                        )
                    ) else emptyList()
                // Only courses with an image advance the index, by their number of foods
                if (userMealCourse.userMealCourseImage != null) courseIndex += userMealCourse.userMealCourseToFoods.size
                photoItems
            }
        }
        // A new adapter on each bind means a recycled holder shows only the current courses.
        val photoAdapter = UserMealPhotoAdapter()
        photoAdapter.addAll(photos.toMutableList<UserMealPhotoAdapter.PhotoItem>())
        itemView.findViewById<RecyclerView>(R.id.photo_recycler_view).apply {
            adapter = photoAdapter
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            viewTreeObserver.addOnGlobalLayoutListener(
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val location = Rect()
                        getDrawingRect(location)
                        photoSectionLayoutListener.onPhotoSectionLayout(
                            this@apply,
                            location
                        )
                        // Unregistering inside the callback limits the report to the first layout
                        // after each bind.
                        this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }
}
