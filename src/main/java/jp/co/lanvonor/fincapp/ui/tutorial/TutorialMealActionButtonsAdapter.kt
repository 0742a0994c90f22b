/*
 * Feeds a RecyclerView the meal action button rows shown in the tutorial. Each
 * EditMealActionButton item picks a layout resource as its view type, that type picks one of three
 * view holders, and binding casts the item back to the subtype that holder expects. Click and
 * layout listeners are given at construction and handed to the holders as they are created. The
 * list changes only through setItem, which diffs the new items against the current ones.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton.ScalableButtonsList.DoubleButtons
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton.ScalableButtonsList.SingleButton
import jp.co.fincapp.R

class TutorialMealActionButtonsAdapter(
    private val searchButtonListener: SearchButtonListener,
    private val myFoodButtonListener: MyFoodButtonListener,
    private val myFoodLockButtonListener: MyFoodLockButtonListener,
    private val photoButtonListener: PhotoButtonListener,
    private val onPhotoButtonLayoutListener: OnPhotoButtonLayoutListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; it is changed in place, so the same instance is read by
     * getItemCount, getItemViewType and onBindViewHolder.
     */
    private val items = arrayListOf<EditMealActionButton>()

    fun setItem(items: List<EditMealActionButton>) {
        // The diff runs before the list is cleared because the callback is handed this.items
        // itself; clearing and refilling first would make both sides of the diff the same list.
        val result = DiffUtil.calculateDiff(EditMealActionButtonItemListDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        // Notifications go out only after the backing list holds the new items, so any rebinding
        // they trigger reads the new data.
        result.dispatchUpdatesTo(this)
    }

    interface SearchButtonListener {
        fun onSearchButtonClicked()
    }

    interface MyFoodButtonListener {
        fun onMyFoodButtonClicked()
    }

    interface MyFoodLockButtonListener {
        fun onMyFoodLockButtonClicked(action: EditMealActionButton.ScalableButton.LockButton.Action)
    }

    interface PhotoButtonListener {
        fun onPhotoButtonClicked()
    }

    interface OnPhotoButtonLayoutListener {
        fun onPhotoButtonLayout(view: View, rect: Rect)
    }

    override fun getItemCount(): Int = items.size

    /**
     * viewType is the layout resource ID returned by getItemViewType, so these branches must stay
     * in step with that mapping.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_post_user_meal_card_search_button -> {
                EditMealSearchButtonViewHolder.create(
                    parent,
                    searchButtonListener
                )
            }
            R.layout.view_post_user_meal_card_single_button_container -> {
                EditMealSingleActionButtonViewHolder.create(
                    parent,
                    myFoodButtonListener,
                    photoButtonListener,
                    onPhotoButtonLayoutListener
                )
            }
            R.layout.view_post_user_meal_card_double_button_container -> {
                EditMealDoubleActionButtonViewHolder.create(
                    parent,
                    myFoodButtonListener,
                    myFoodLockButtonListener,
                    photoButtonListener,
                    onPhotoButtonLayoutListener,
                )
            }
            else -> {
                throw IllegalArgumentException("$viewType is unknown viewType")
            }
        }
    }

    /**
     * The layout ID doubles as the view type. For example, a SingleButton item yields the single
     * button container layout, which onCreateViewHolder turns into an
     * EditMealSingleActionButtonViewHolder. Any other item subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is EditMealActionButton.SearchButton -> R.layout.view_post_user_meal_card_search_button
            is SingleButton -> R.layout.view_post_user_meal_card_single_button_container
            is DoubleButtons -> R.layout.view_post_user_meal_card_double_button_container
            else -> throw IllegalArgumentException("unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder class is created only for the view type of its
        // matching item subtype.
        when (holder) {
            is EditMealSearchButtonViewHolder -> {
                holder.bind(items[position] as EditMealActionButton.SearchButton)
            }
            is EditMealSingleActionButtonViewHolder -> {
                holder.bind(items[position] as SingleButton)
            }
            is EditMealDoubleActionButtonViewHolder -> {
                holder.bind(items[position] as DoubleButtons)
            }
            else -> {
                throw IllegalArgumentException("holder can't bind unknown viewType")
            }
        }
    }
}
