/*
 * Feeds a RecyclerView with meal action button rows of three kinds: search, single and double.
 * setItem diffs the old list against the new one, swaps the contents and dispatches the changes.
 * getItemViewType maps each item's class to a layout resource id, and onCreateViewHolder maps that
 * id back to a holder. onBindViewHolder then casts the item to the type that holder expects, and
 * the constructor's listeners are handed to the holders that use them.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MealActionButtonsAdapter(
    private val searchButtonListener: SearchButtonListener,
    private val myFoodButtonListener: MyFoodButtonListener,
    private val myFoodLockButtonListener:MyFoodLockButtonListener,
    private val photoButtonListener: PhotoButtonListener,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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

    /**
     * Changed only through setItem, which copies the caller's elements in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val items = mutableListOf<EditMealActionButton>()

    fun setItem(items: List<EditMealActionButton>) {
        // The diff must be computed while this.items still holds the old rows, so it runs before
        // the clear.
        val diffResult = DiffUtil.calculateDiff(
            EditMealActionButtonItemListDiffCallback(this.items, items)
        )
        this.items.clear()
        this.items.addAll(items)
        // Dispatching after the swap means that when RecyclerView rebinds, getItemCount and items
        // already reflect the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int  =  items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Layout resource ids serve as view type codes, so these ids must match those returned by
        // getItemViewType; a view type with no branch throws.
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
                    photoButtonListener
                )
            }
            R.layout.view_post_user_meal_card_double_button_container -> {
                EditMealDoubleActionButtonViewHolder.create(
                    parent,
                    myFoodButtonListener,
                    myFoodLockButtonListener,
                    photoButtonListener
                )
            }

            else -> throw IllegalArgumentException("$viewType is unknown viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a DoubleButtons item yields the double-container layout id, which
        // onCreateViewHolder turns into an EditMealDoubleActionButtonViewHolder. Any item of
        // another class throws.
        return when(items[position]) {
            is EditMealActionButton.SearchButton -> {
                R.layout.view_post_user_meal_card_search_button
            }
            is EditMealActionButton.ScalableButtonsList.SingleButton -> {
                R.layout.view_post_user_meal_card_single_button_container
            }
            is EditMealActionButton.ScalableButtonsList.DoubleButtons -> {
                R.layout.view_post_user_meal_card_double_button_container
            }
            else -> throw IllegalArgumentException("unknown viewType")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts rely on getItemViewType having picked this holder's type for the same
        // position; a mismatch would throw ClassCastException.
        when(holder) {
            is EditMealSearchButtonViewHolder -> {
                val postActionButton = items[position] as EditMealActionButton.SearchButton
                holder.bind(postActionButton)
            }
            is EditMealSingleActionButtonViewHolder -> {
                val postActionButton = items[position] as EditMealActionButton.ScalableButtonsList.SingleButton
                holder.bind(postActionButton)
            }
            is EditMealDoubleActionButtonViewHolder -> {
                val postActionButton = items[position] as EditMealActionButton.ScalableButtonsList.DoubleButtons
                holder.bind(postActionButton)
            }
            else -> throw IllegalArgumentException("holder can't bind unknown viewType")
        }
    }
}
