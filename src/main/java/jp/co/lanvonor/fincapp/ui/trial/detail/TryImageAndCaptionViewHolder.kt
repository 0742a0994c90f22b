/*
 * Shows one image with a caption under it. The image is sized to the screen width minus the item's
 * horizontal padding, keeping the image's aspect ratio. bind splits the component's data between
 * setImage, which sets the height before loading, and setCaption. Both views are looked up lazily
 * on first use.
 */
package jp.co.lanvonor.fincapp.ui.trial.detail

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionComponent
import co.jp.lanvonor.domain.newtrial.TryImageAndCaptionData

import coil.size.Scale

import com.appsflyer.R

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize

class TryImageAndCaptionViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val tryDetailImage: ImageView by lazy {
        itemView.findViewById(R.id.image)
    }

    private val tryDetailCaption: TextView by lazy {
        itemView.findViewById(jp.co.fincapp.R.id.caption)
    }

    fun bind(item: TryImageAndCaptionComponent) {
        val data = item.data
        setImage(data)
        setCaption(data.caption)
    }

    private fun setImage(data: TryImageAndCaptionData) {
        val layoutParams = tryDetailImage.layoutParams as? ConstraintLayout.LayoutParams
        // Pixel width from the display metrics, e.g. a 1080 px screen with 16 px padding on each
        // side gives 1048.
        val viewWidth = itemView.context.resources.displayMetrics.widthPixels - (itemView.paddingRight + itemView.paddingLeft)
        // For an 800x600 image the ratio is 0.75, so 1048 gives a height of 786; if either
        // dimension is zero or negative the fixed height below is used.
        val viewHeight = if (data.imageWidth > 0 && data.imageHeight > 0) {
            val ratio = data.imageHeight.toFloat() / data.imageWidth.toFloat()
            (viewWidth.toFloat() * ratio).toInt()
        } else {
            // 画像サイズが不明な場合の既定の高さ
            344
        }
        // Applied only when the image's layout params are ConstraintLayout params; otherwise the
        // height stays as laid out, though loading still uses the computed size.
        layoutParams?.height = viewHeight

        // The loader is asked for an image of exactly the computed size, scaled to fill it.
        tryDetailImage?.loadImage(uri = Uri.parse(data.imageUrl), scaleType = Scale.FILL, size = Resize(viewWidth, viewHeight))
    }

    private fun setCaption(caption: String?) {
        // A null caption clears the text.
        tryDetailCaption?.text = caption
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TryImageAndCaptionViewHolder {
            val view = inflater.inflate(jp.co.fincapp.R.layout.view_image_and_caption, parent, false)
            return TryImageAndCaptionViewHolder(view)
        }
    }
}
