/*
 * Base class for AI chat row holders, with helpers that turn dp sizes into pixel LinearLayout
 * parameters. adjustedLayoutParams pins an image view to 250 dp wide and derives its height from
 * the image's aspect ratio, adding the chat margin at top and left.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.aichat.chatcontents.ImageAiChatContent
import jp.co.fincapp.R

abstract class AiChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(layoutInflater: LayoutInflater, @LayoutRes viewId: Int, viewGroup: ViewGroup) : this(layoutInflater.inflate(viewId, viewGroup, false))

    protected fun layoutParams(context: Context, width: Int, height: Int): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.width = (width * context.resources.displayMetrics.density).toInt()
            this.height = (height * context.resources.displayMetrics.density).toInt()
        }
    }

    // Sizes the view to a fixed width while keeping the image's aspect ratio
    protected fun ImageView.adjustedLayoutParams(
        image: ImageAiChatContent.ImageDetail
    ) {
        val imageWidth = image.width
        val imageHeight = image.height

        // Zero, negative or NaN dimensions fail this test. The view then keeps its current
        // parameters instead of dividing by zero.
        if (!(imageWidth > 0.0f && imageHeight > 0.0f)) {
            return
        }

        val width = 250
        // For example, a 1000x500 image gives 250*500/1000 = 125 dp tall. At density 2, getParams
        // yields 500x250 px.
        val height = width * imageHeight / imageWidth
        layoutParams = context.getParams(width, height.toInt())
    }

    private fun Context.getParams(width: Int, height: Int): LinearLayout.LayoutParams {
        val density = resources.displayMetrics.density
        // The margin is already in pixels, so it goes onto the margins without density scaling.
        val margin = resources.getDimensionPixelSize(R.dimen.concierge_chat_margin)

        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.width = (width * density).toInt()
            this.height = (height * density).toInt()
            setMargins(margin, margin, 0, 0)
        }
    }

    companion object
}
