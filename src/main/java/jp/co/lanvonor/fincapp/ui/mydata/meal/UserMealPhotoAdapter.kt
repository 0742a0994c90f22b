/*
 * Backs a RecyclerView list of meal photos, each drawn in a card that loads the image from a
 * remote URL or a local uri, covers it while food analysis is still pending, shows a status mark
 * and offers a remove button. addAll diffs the current list against the new one with the callback
 * class below, matching rows by viewIdentifier and comparing contents by data-class equality, then
 * swaps the data and dispatches the changes. The layout resource id serves as the view type, and
 * ItemViewHolder.create turns it into a MealPhotoViewHolder. Clicks go to the listener that each
 * PhotoItem carries.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.lanvonor.domain.meal.UserMealCourse
import com.lanvonor.domain.meal.settings.IsImageAnalysisEnabled
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.toPhotoMark
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class UserMealPhotoAdapter() :
    RecyclerView.Adapter<UserMealPhotoAdapter.ItemViewHolder>() {

    /**
     * The only backing store: getItemCount, onBindViewHolder and getItemViewType all read it, so
     * it must match what the adapter was last told.
     */
    private val items = mutableListOf<PhotoItem>()

    fun addAll(newItems: MutableList<PhotoItem>) {
        synchronized(items) {
            // The callback is given this same list object, not a copy, so the diff has to be
            // computed before the clear below; the true flag turns on move detection.
            val diffResult = DiffUtil.calculateDiff(
                DiffUtilUserMealPhotoViewObjectList(items, newItems), true
            )

            items.clear()
            items.addAll(newItems)
            // Dispatched only after the list holds the new items, so any rebinding the
            // notifications trigger reads the new data.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder.create(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Because PhotoItem is sealed, this when must cover every subtype, so adding one forces a new
     * branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PhotoItem.UserMeal -> R.layout.view_user_meal_photo_item
        }
    }

    abstract class ItemViewHolder private constructor(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            fun create(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.view_user_meal_photo_item -> MealPhotoViewHolder.create(
                        inflater,
                        parent
                    )
                    else -> {
                        // Only the layout id returned by getItemViewType is accepted; any other
                        // view type fails at creation.
                        throw Exception("Unknown View Type")
                    }
                }
            }
        }

        abstract fun bind(item: PhotoItem)

        class MealPhotoViewHolder private constructor(view: View) : ItemViewHolder(view) {

            override fun bind(item: PhotoItem) {
                when (item) {
                    is PhotoItem.UserMeal -> {
                        val meal = item
                        val originalUrl =
                            meal.userMealCourse.userMealCourseImage?.image?.originalUrl

                        val uri = meal.userMealCourse.uri
                        // With no remote URL and no local uri, nothing is touched, so the holder
                        // keeps the views and listeners set by whatever item it last showed.
                        if (uri == null && TextUtils.isEmpty(originalUrl)) {
                            return
                        }

                        val photoItemContainer =
                            itemView.findViewById<CardView>(R.id.photo_item_container)
                        val photoView = itemView.findViewById<SimpleDraweeView>(R.id.photo_view)
                        val closeButton = itemView.findViewById<ImageButton>(R.id.close_button)
                        val checkView = itemView.findViewById<ImageView>(com.lanvonor.data.R.id.check)

                        // Analysis is still running while no image has been returned yet
                        val isProgressVisible =
                            meal.isFoodAnalysisEnabled.value && meal.userMealCourse.userMealCourseImage == null
                        // One value drives the progress bar, the analyze text and the mask
                        // together, so all three appear or hide as a unit.
                        val progressVisibility =
                            if (isProgressVisible) View.VISIBLE else View.GONE
                        itemView.findViewById<ProgressBar>(com.lanvonor.data.R.id.progress).visibility =
                            progressVisibility
                        itemView.findViewById<TextView>(R.id.analyze_text).visibility =
                            progressVisibility
                        itemView.findViewById<View>(R.id.mask).visibility = progressVisibility

                        // The image resource is set only when the mark is visible; a hidden mark
                        // keeps its old drawable.
                        val photoMark = meal.userMealCourse.toPhotoMark()
                        checkView.setVisible(photoMark.isVisible)
                        if (photoMark.isVisible) {
                            checkView.setImageResource(photoMark.imageResource)
                        }

                        // The listener and values are read from the item captured at bind time, so
                        // a rebind replaces them.
                        photoItemContainer.setOnClickListener {
                            val meal = item as PhotoItem.UserMeal
                            meal.listener.onClickUserPhoto(
                                meal.userMealCourse,
                                meal.analyzeFoodFirstNumber
                            )
                        }

                        // The remote URL wins over the local uri; for example an empty originalUrl
                        // with a non-null uri takes the uri branch, and the elvis only satisfies
                        // the nullable type, since this branch already knows the URL is non-empty.
                        if (TextUtils.isEmpty(originalUrl).not()) {
                            photoView.setImageURI(originalUrl ?: "")
                        } else {
                            photoView.setImageURI(uri, null)
                        }

                        // Shown for every item that gets this far; nothing in bind ever hides it.
                        closeButton.visibility = View.VISIBLE
                        closeButton.setOnClickListener {
                            val meal = item as PhotoItem.UserMeal
                            meal.listener.onClickRemove(
                                meal.userMealCourse
                            )
                        }
                    }
                }
            }

            companion object {
                fun create(
                    inflater: LayoutInflater,
                    viewGroup: ViewGroup
                ): MealPhotoViewHolder {
                    // attachToRoot is false because RecyclerView attaches the item view itself.
                    return MealPhotoViewHolder(
                        inflater.inflate(
                            R.layout.view_user_meal_photo_item,
                            viewGroup,
                            false
                        )
                    )
                }
            }
        }
    }

    class DiffUtilUserMealPhotoViewObjectList(
        private val oldList: MutableList<PhotoItem>,
        private val newList: MutableList<PhotoItem>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Rows are matched by identifier, so items with analyzeFoodFirstNumber 3 both map to
            // "MealImage:3" and count as the same row even if their photo differs.
            return oldItem.viewIdentifier == newItem.viewIdentifier
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Data-class equality covers all four constructor fields, including the listener, so a
            // new listener instance alone counts as changed content and causes a rebind.
            return (oldList[oldItemPosition] == newList[newItemPosition])
        }
    }

    /**
     * viewIdentifier is a base-class property, not a data-class field, so it takes part in
     * areItemsTheSame but not in the equality used by areContentsTheSame.
     */
    sealed class PhotoItem(val viewIdentifier: String) {
        data class UserMeal(
            val isFoodAnalysisEnabled: IsImageAnalysisEnabled,
            val userMealCourse: UserMealCourse,
            val analyzeFoodFirstNumber: Int,
            val listener: UserMealPhotoEventListener
        ) : PhotoItem("MealImage:${analyzeFoodFirstNumber}")
    }

    /**
     * Carried inside every UserMeal item, so each row reports clicks to whatever listener its item
     * was built with.
     */
    interface UserMealPhotoEventListener {
        fun onClickRemove(userMealCourse: UserMealCourse)
        fun onClickUserPhoto(userMealCourse: UserMealCourse, analyzeFoodFirstNumber: Int)
    }
}
