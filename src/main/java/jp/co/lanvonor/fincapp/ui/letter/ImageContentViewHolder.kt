/*
 * Shows one image of a letter. bind sets a click handler that passes the original image URL. It
 * then waits until the view has been laid out, so the image can be requested at the view's
 * measured size.
 */
package jp.co.lanvonor.fincapp.ui.letter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import coil.size.Scale

import com.appsflyer.R
import com.lanvonor.domain.letter.ImageLetterContent

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize

class ImageContentViewHolder(
    override val itemView: View,
    private val imageClickListener: (String) -> Unit
) : LetterContentViewHolder {
    /**
     * Looked up with findViewById on every access rather than cached.
     */
    private val image: ImageView
        get() = itemView.findViewById(R.id.image)

    fun bind(content: ImageLetterContent) {
        image.setOnClickListener {
            imageClickListener(content.image.originalImage.url)
        }

        // If the tree is no longer alive, no listener is added and the image is never loaded.
        val observer = image.viewTreeObserver
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Height follows the content's aspect; for example, width 301 and aspect 0.5 give
                // 150 after toInt truncation.
                override fun onGlobalLayout() {
                    // Load once the view is measured so the image can be resized to its width
                    image.loadImage(
                        uri = Uri.parse(content.image.originalImage.url),
                        placeholderResId = jp.co.fincapp.R.drawable.placeholder_3_2,
                        errorResId = jp.co.fincapp.R.drawable.placeholder_3_2,
                        scaleType = Scale.FILL,
                        size = Resize(
                            image.measuredWidth,
                            (image.measuredWidth * content.aspect).toInt()
                        ),
                        corner = CornerRadius(24f, true, true)
                    )
                    // Removed after the first layout so the image loads once per bind; otherwise
                    // every layout pass would reload it.
                    image.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            imageClickListener: (String) -> Unit
        ): ImageContentViewHolder =
            ImageContentViewHolder(
                inflater.inflate(jp.co.fincapp.R.layout.view_image_letter_content, parent, false),
                imageClickListener
            )
    }
}
