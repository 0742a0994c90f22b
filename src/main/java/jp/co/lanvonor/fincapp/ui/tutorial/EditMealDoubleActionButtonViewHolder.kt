/*
 * Binds a row that shows two action buttons from a DoubleButtons list: a my-food button or a lock
 * button sharing one slot, plus a photo button. Each list element is matched by its type. The
 * my-food and lock branches hide each other, so whichever of them comes later in the list takes
 * the slot. Clicks go to the adapter's listener interfaces. The photo button's container reports
 * its drawing rect once, after its next layout pass. create inflates the binding without attaching
 * it to the parent.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardDoubleButtonContainerBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton

/**
 * マイフードボタン（またはロックボタン）と写真ボタンを並べて表示するViewHolder
 */
internal class EditMealDoubleActionButtonViewHolder(
    private val binding: ViewPostUserMealCardDoubleButtonContainerBinding,
    private val myFoodButtonListener: TutorialMealActionButtonsAdapter.MyFoodButtonListener,
    private val myFoodLockButtonListener: TutorialMealActionButtonsAdapter.MyFoodLockButtonListener,
    private val photoButtonListener: TutorialMealActionButtonsAdapter.PhotoButtonListener,
    private val onPhotoButtonLayoutListener: TutorialMealActionButtonsAdapter.OnPhotoButtonLayoutListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Walks the list in order. Nothing is reset first, so a button type missing from the list
     * leaves its views as a previous bind left them on this recycled holder.
     */
    fun bind(buttonList: EditMealActionButton.ScalableButtonsList.DoubleButtons) {
        buttonList.list.forEach { button ->
            when (button) {
                is EditMealActionButton.ScalableButton.MyFoodButton -> {
                    // Hides the lock button so that only one of the two occupies the slot; the
                    // lock branch below mirrors this.
                    binding.lockButton.root.isVisible = false
                    binding.myFoodButton.root.isVisible = true
                    // The icon and status values are strings, converted to Uri for the image
                    // loader.
                    binding.myFoodButton.iconImage.loadImage(button.buttonIcon.toUri())
                    binding.myFoodButton.userStatusImage.loadImage(button.statusIcon.toUri())
                    // The status image is shown explicitly, because a recycled view may have it
                    // hidden.
                    binding.myFoodButton.userStatusImage.isVisible = true
                    binding.myFoodButton.titleText.text = button.text
                    binding.myFoodButton.body.setOnClickListener {
                        myFoodButtonListener.onMyFoodButtonClicked()
                    }
                }
                is EditMealActionButton.ScalableButton.LockButton -> {
                    binding.myFoodButton.root.isVisible = false
                    binding.lockButton.root.isVisible = true
                    binding.lockButton.titleText.text = button.text
                    binding.lockButton.body.setOnClickListener {
                        // The action of the button bound here is captured and passed to the
                        // listener on click.
                        myFoodLockButtonListener.onMyFoodLockButtonClicked(button.action)
                    }
                }
                is EditMealActionButton.ScalableButton.PhotoButton -> {
                    binding.addPhotoButton.body.setOnClickListener {
                        photoButtonListener.onPhotoButtonClicked()
                    }
                    // Unlike the my-food button, the photo button's text and icon come from
                    // resource ids, not from strings.
                    binding.addPhotoButton.titleText.setText(button.textId)
                    binding.addPhotoButton.iconImage.setImageResource(button.drawableId)

                    // A new global layout listener is added on every bind. It removes itself after
                    // its first callback, so each bind reports the container's bounds once, after
                    // layout has given them real sizes.
                    binding.addPhotoButton.container.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val rect = Rect()
                                // getDrawingRect gives bounds in the container's own coordinates,
                                // offset by its scroll, not screen coordinates. For example, an
                                // unscrolled 200x80 container yields (0, 0, 200, 80).
                                binding.addPhotoButton.container.getDrawingRect(rect)
                                // listenerに通知する
                                onPhotoButtonLayoutListener.onPhotoButtonLayout(
                                    binding.addPhotoButton.container,
                                    rect,
                                )
                                // removeする
                                binding.addPhotoButton.container.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        })
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            myFoodButtonListener: TutorialMealActionButtonsAdapter.MyFoodButtonListener,
            myFoodLockButtonListener: TutorialMealActionButtonsAdapter.MyFoodLockButtonListener,
            photoButtonListener: TutorialMealActionButtonsAdapter.PhotoButtonListener,
            onPhotoButtonLayoutListener: TutorialMealActionButtonsAdapter.OnPhotoButtonLayoutListener,
        ): EditMealDoubleActionButtonViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the layout params resolve.
            val binding = ViewPostUserMealCardDoubleButtonContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EditMealDoubleActionButtonViewHolder(
                binding,
                myFoodButtonListener,
                myFoodLockButtonListener,
                photoButtonListener,
                onPhotoButtonLayoutListener
            )
        }
    }
}
