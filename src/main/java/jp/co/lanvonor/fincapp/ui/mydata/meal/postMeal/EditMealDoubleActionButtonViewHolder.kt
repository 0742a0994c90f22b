/*
 * Binds a row of two action buttons: a my-food or lock button sharing one slot, plus a photo
 * button. The adapter builds it through create and passes in the three click listeners. On each
 * bind the holder walks the DoubleButtons list and updates the views for each button's type.
 * Because a holder is recycled, the visibility and click listeners it sets replace those from the
 * earlier item.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardDoubleButtonContainerBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage

internal class EditMealDoubleActionButtonViewHolder(
    private val binding: ViewPostUserMealCardDoubleButtonContainerBinding,
    private val myFoodButtonListener: MealActionButtonsAdapter.MyFoodButtonListener,
    private val myFoodLockButtonListener: MealActionButtonsAdapter.MyFoodLockButtonListener,
    private val photoButtonListener: MealActionButtonsAdapter.PhotoButtonListener,
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout without attaching it to parent, leaving that to RecyclerView.
         */
        fun create(
            parent: ViewGroup,
            myFoodButtonListener: MealActionButtonsAdapter.MyFoodButtonListener,
            myFoodLockButtonListener: MealActionButtonsAdapter.MyFoodLockButtonListener,
            photoButtonListener: MealActionButtonsAdapter.PhotoButtonListener,
        ): EditMealDoubleActionButtonViewHolder {
            val binding = ViewPostUserMealCardDoubleButtonContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EditMealDoubleActionButtonViewHolder(
                binding = binding,
                myFoodButtonListener = myFoodButtonListener,
                myFoodLockButtonListener = myFoodLockButtonListener,
                photoButtonListener = photoButtonListener
            )
        }
    }

    /**
     * Buttons are applied in list order. If the list holds both a MyFoodButton and a LockButton,
     * the one that comes later stays visible, because each branch hides the other.
     */
    fun bind(buttonList: EditMealActionButton.ScalableButtonsList.DoubleButtons) {
        buttonList.list.forEach { button ->
            when(button) {
                is EditMealActionButton.ScalableButton.MyFoodButton -> {
                    // Hiding the lock view here keeps a reused holder that last showed a lock
                    // button from showing both buttons.
                    binding.lockButton.root.visibility = View.GONE
                    binding.myFoodButton.root.visibility = View.VISIBLE
                    binding.myFoodButton.iconImage.apply {
                        // The icon strings are parsed as URIs and loaded through the app's coil
                        // loadImage extension.
                        loadImage(Uri.parse(button.buttonIcon))
                    }
                    binding.myFoodButton.userStatusImage.apply {
                        loadImage(Uri.parse(button.statusIcon))
                    }
                    binding.myFoodButton.userStatusImage.visibility = View.VISIBLE
                    binding.myFoodButton.titleText.text = button.text
                    // The listener is set again on every bind, so a reused holder never keeps an
                    // older item's click handler.
                    binding.myFoodButton.body.setOnClickListener {
                        myFoodButtonListener.onMyFoodButtonClicked()
                    }
                }
                is EditMealActionButton.ScalableButton.LockButton -> {
                    // Mirrors the MyFoodButton branch, showing the lock button in the shared slot
                    // instead.
                    binding.myFoodButton.root.visibility = View.GONE
                    binding.lockButton.root.visibility = View.VISIBLE
                    binding.lockButton.titleText.text = button.text
                    binding.lockButton.body.setOnClickListener {
                        // The button is captured from this item, so the click reports the action
                        // of the item bound last.
                        myFoodLockButtonListener.onMyFoodLockButtonClicked(button.action)
                    }
                }
                is EditMealActionButton.ScalableButton.PhotoButton -> {
                    // This branch never changes visibility. The photo button keeps whatever
                    // visibility the layout or an earlier bind gave it.
                    binding.addPhotoButton.body.setOnClickListener {
                        photoButtonListener.onPhotoButtonClicked()
                    }
                    binding.addPhotoButton.titleText.setText(button.textId)
                    binding.addPhotoButton.iconImage.setImageResource(button.drawableId)
                }
            }
        }
    }
}
