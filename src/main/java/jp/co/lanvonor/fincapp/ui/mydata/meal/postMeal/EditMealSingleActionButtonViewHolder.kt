/*
 * Shows a single action button row whose content depends on the kind of button it wraps. create
 * inflates the single-button layout detached from the parent, and bind then checks the wrapped
 * button. A my-food button gets its icon and status icon loaded from URI strings, with the status
 * icon shown. A photo button takes its text and icon from resources and hides the status icon.
 * Taps on the body go to the listener matching that kind.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardSingleButtonContainerBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

class EditMealSingleActionButtonViewHolder(
    private val binding: ViewPostUserMealCardSingleButtonContainerBinding,
    private val myFoodButtonListener: MealActionButtonsAdapter.MyFoodButtonListener,
    private val photoButtonListener: MealActionButtonsAdapter.PhotoButtonListener,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(button: EditMealActionButton.ScalableButtonsList.SingleButton) {

        // Any other kind of wrapped button falls to the empty branch, which sets nothing, so a
        // recycled holder keeps the views and click handler from its previous item.
        when(val scalableButton = button.button) {
            is EditMealActionButton.ScalableButton.MyFoodButton -> {
                binding.singleButton.iconImage
                    .loadImage(Uri.parse(scalableButton.buttonIcon))
                binding.singleButton.userStatusImageIcon
                    .loadImage(Uri.parse(scalableButton.statusIcon))
                // Visibility is set back to VISIBLE here because the photo branch sets it to GONE
                // and holders are reused across items.
                binding.singleButton.userStatusImageIcon.visibility =
                    View.VISIBLE
                binding.singleButton.titleText
                    .setText(scalableButton.text)

                binding.singleButton.body.setOnClickListener {
                    myFoodButtonListener.onMyFoodButtonClicked()
                }
            }
            is EditMealActionButton.ScalableButton.PhotoButton -> {
                binding.singleButton.body.setOnClickListener {
                    photoButtonListener.onPhotoButtonClicked()
                }
                binding.singleButton.titleText.setText(scalableButton.textId)
                binding.singleButton.iconImage.setImageResource(scalableButton.drawableId)
                binding.singleButton.userStatusImageIcon.visibility =
                    View.GONE
            }
            else -> {}
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            myFoodButtonListener: MealActionButtonsAdapter.MyFoodButtonListener,
            photoButtonListener: MealActionButtonsAdapter.PhotoButtonListener
        ): EditMealSingleActionButtonViewHolder {

            val binding = ViewPostUserMealCardSingleButtonContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return EditMealSingleActionButtonViewHolder(
                binding,
                myFoodButtonListener,
                photoButtonListener,
            )
        }
    }
}
