/*
 * Binds one scalable action button card in a RecyclerView, filling it either as a my-food button
 * from icon URI strings and text or as a photo button from resource ids. Taps are forwarded to the
 * listener passed in through create. For the photo button, the container's drawing rect is
 * reported once, after the next global layout. Other button kinds leave the views as they are.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import jp.co.lanvonor.fincapp.databinding.ViewPostUserMealCardSingleButtonContainerBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.mydata.meal.postMeal.EditMealActionButton

class EditMealSingleActionButtonViewHolder(
    private val binding: ViewPostUserMealCardSingleButtonContainerBinding,
    private val myFoodButtonListener: TutorialMealActionButtonsAdapter.MyFoodButtonListener,
    private val photoButtonListener: TutorialMealActionButtonsAdapter.PhotoButtonListener,
    private val onPhotoButtonLayoutListener: TutorialMealActionButtonsAdapter.OnPhotoButtonLayoutListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(button: EditMealActionButton.ScalableButtonsList.SingleButton) {
        // The inner button shadows the parameter, so each branch sees the smart-cast
        // ScalableButton.
        when (val button = button.button) {
            is EditMealActionButton.ScalableButton.MyFoodButton -> {
                with(binding.singleButton) {
                    // Icon strings are parsed as URIs and loaded through the project's Coil
                    // extension.
                    iconImage.loadImage(Uri.parse(button.buttonIcon))
                    userStatusImageIcon.loadImage(Uri.parse(button.statusIcon))
                    // Set explicitly because the photo branch hides this icon, and a recycled
                    // holder keeps whatever state the last bind left.
                    userStatusImageIcon.isVisible = true
                    titleText.text = button.text
                    // setOnClickListener replaces any earlier listener, so a recycled view only
                    // calls the current one.
                    body.setOnClickListener {
                        myFoodButtonListener.onMyFoodButtonClicked()
                    }
                }
            }
            is EditMealActionButton.ScalableButton.PhotoButton -> {
                binding.singleButton.body.setOnClickListener {
                    photoButtonListener.onPhotoButtonClicked()
                }
                with(binding.singleButton) {
                    titleText.setText(button.textId)
                    iconImage.setImageResource(button.drawableId)
                    userStatusImageIcon.isVisible = false
                    // Sizes are only valid after a layout pass, so the rect is read inside
                    // onGlobalLayout rather than here during bind.
                    container.viewTreeObserver.addOnGlobalLayoutListener(
                        object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                val location = Rect()
                                // getDrawingRect gives the container's bounds in its own
                                // coordinates, with its scroll offset, not its position on screen.
                                binding.singleButton.container.getDrawingRect(location)
                                onPhotoButtonLayoutListener.onPhotoButtonLayout(
                                    binding.singleButton.container,
                                    location
                                )
                                // Removing itself makes the callback report once per bind; without
                                // it, every later layout would report again and the listeners
                                // would pile up across rebinds.
                                binding.singleButton.container.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        })
                }
            }
            else -> {}
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            myFoodButtonListener: TutorialMealActionButtonsAdapter.MyFoodButtonListener,
            photoButtonListener: TutorialMealActionButtonsAdapter.PhotoButtonListener,
            onPhotoButtonLayoutListener: TutorialMealActionButtonsAdapter.OnPhotoButtonLayoutListener
        ): EditMealSingleActionButtonViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding =
                ViewPostUserMealCardSingleButtonContainerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return EditMealSingleActionButtonViewHolder(
                binding,
                myFoodButtonListener,
                photoButtonListener,
                onPhotoButtonLayoutListener
            )
        }
    }
}
