/*
 * Shows a vertical component's image and sends a tap either to a message action or to an
 * image-click callback with the original URL. bind sets the click listener first. It then waits
 * for the next layout pass, so the image size can be worked out from the measured width.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import coil.size.Scale
import com.appsflyer.R
import com.lanvonor.domain.fichat.VerticalComponent
import evmero.ChatMessageAction
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize

/**
 * actionListener takes the tap when the content carries an action; otherwise imageClickListener
 * gets the original image URL.
 */
class ImageContentViewHolder(
    override val itemView: View,
    private val actionListener: (ChatMessageAction) -> Unit,
    private val imageClickListener: (originalImageUrl: String) -> Unit,
) : VerticalContentViewHolder {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            actionListener: (ChatMessageAction) -> Unit,
            imageClickListener: (originalImageUrl: String) -> Unit,
        ): ImageContentViewHolder {
            return ImageContentViewHolder(
                inflater.inflate(jp.co.fincapp.R.layout.view_vertical_component_content_image, parent, false),
                actionListener,
                imageClickListener,
            )
        }
    }

    private val imageView: ImageView
        get() = itemView.findViewById(R.id.image)

    fun bind(content: VerticalComponent.Content.ImageContent) {
        // Copied to a local val so the null check smart-casts it for use inside the lambda.
        val action = content.action
        if (action == null) {
            imageView.setOnClickListener { imageClickListener(content.image.originalUrl) }
        } else {
            imageView.setOnClickListener { actionListener(action) }
        }
        with(imageView.viewTreeObserver) {
            // A dead observer cannot take listeners, so bind returns with the click listener set
            // but with no image loaded.
            if (!isAlive) return
            // Loading waits for layout because measuredWidth is 0 before the view is measured. For
            // example, measuredWidth 600 and aspect 1.5 give height 600 and width 900. The image
            // is loaded with 24dp corner radius, once: the listener removes itself at the first
            // layout, so later layouts load nothing again.
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Here this is the anonymous listener itself, which is why an object
                    // expression is used and not a lambda that could not refer to itself.
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The same placeholder_3_2 drawable is passed for both drawable arguments. The
                    // density factor turns 24dp into pixels, so density 3 gives a radius of 72px.
                    imageView.loadImage(
                        Uri.parse(content.image.originalUrl),
                        jp.co.fincapp.R.drawable.placeholder_3_2,
                        jp.co.fincapp.R.drawable.placeholder_3_2,
                        scaleType = Scale.FILL,
                        size = Resize(
                            targetHeight = imageView.measuredWidth,
                            targetWidth = (imageView.measuredWidth * content.aspect).toInt(),
                        ),
                        corner = CornerRadius(24f * imageView.resources.displayMetrics.density, true, true),
                    )
                }
            })
        }
    }

}
