/*
 * Holds a single search-button row. create inflates the binding against the parent without
 * attaching it. bind sets the title and icon from resource ids and forwards taps to the adapter's
 * search listener.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardButtonContainerBinding
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton

internal class EditMealSearchButtonViewHolder(
    private val binding: ViewPostUserMealCardButtonContainerBinding,
    private val listener: TutorialMealActionButtonsAdapter.SearchButtonListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: TutorialMealActionButtonsAdapter.SearchButtonListener,
        ): EditMealSearchButtonViewHolder {
            val binding = ViewPostUserMealCardButtonContainerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EditMealSearchButtonViewHolder(binding, listener)
        }
    }

    fun bind(searchButton: EditMealActionButton.SearchButton) {
        // The click listener is set on the whole container and replaced on each bind, so rebinding
        // never stacks handlers.
        binding.buttonPost.container.setOnClickListener {
            listener.onSearchButtonClicked()
        }
        binding.buttonPost.titleText.setText(searchButton.textId)
        binding.buttonPost.iconImage.setImageResource(searchButton.drawableId)
    }
}
