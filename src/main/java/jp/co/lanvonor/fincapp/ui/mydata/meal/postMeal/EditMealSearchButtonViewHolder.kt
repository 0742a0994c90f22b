/*
 * Shows the search action as one row of the meal action list. create inflates the button container
 * layout without attaching it to the parent, and bind fills the title and icon from the given item
 * and sends taps to the search listener.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardButtonContainerBinding

class EditMealSearchButtonViewHolder(
    private val binding: ViewPostUserMealCardButtonContainerBinding,
    private val listener: MealActionButtonsAdapter.SearchButtonListener,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(searchButton: EditMealActionButton.SearchButton) {

        // The listener is set again on every bind, replacing any handler left from an earlier item
        // on a recycled holder.
        binding.buttonPost.container.setOnClickListener {
            listener.onSearchButtonClicked()
        }
        binding.buttonPost.titleText.setText(searchButton.textId)
        binding.buttonPost.iconImage.setImageResource(searchButton.drawableId)

    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: MealActionButtonsAdapter.SearchButtonListener
        ): EditMealSearchButtonViewHolder {

            val binding = ViewPostUserMealCardButtonContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return EditMealSearchButtonViewHolder(binding, listener)
        }
    }
}
