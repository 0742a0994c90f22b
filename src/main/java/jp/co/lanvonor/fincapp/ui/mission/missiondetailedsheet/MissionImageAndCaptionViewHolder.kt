/*
 * Renders a mission detail row that shows an image above a caption. bind first sizes the image
 * view so its height follows the model's aspect ratio across the row's usable width. It then
 * starts loading the image from the model's URL at the model's pixel size, and finally sets the
 * caption text. The image and caption views are looked up with findViewById on every access rather
 * than stored in fields.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import coil.size.Scale

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.fincapp.R

class MissionImageAndCaptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val missionDetailImage: ImageView get() = itemView.findViewById(com.appsflyer.R.id.image)
    private val missionDetailCaption: TextView get() = itemView.findViewById(R.id.caption)
    fun bind(item: MissionImageAndCaptionViewModel) {
        setImage(item)
        setCaption(item.caption)
    }

    private fun setImage(model: MissionImageAndCaptionViewModel) {
        // Fit the image to the available screen width while keeping its aspect ratio
        missionDetailImage.layoutParams?.let {
            // The height is changed only when the image sits in a ConstraintLayout; with any other
            // layout params it keeps the height from the layout file.
            if (it is ConstraintLayout.LayoutParams) {
                // Float division keeps the fraction. For example, a 1200 x 800 image gives 800 /
                // 1200 ≈ 0.667, and a 1080 px screen with 16 px padding on each side gives a
                // usable width of 1048 and a height of 698.
                val aspectRatio = model.imageHeight.toFloat() / model.imageWidth
                val deviceWidth = itemView.context.resources.displayMetrics.widthPixels -
                        (itemView.paddingRight + itemView.paddingLeft)
                it.height = (deviceWidth * aspectRatio).toInt()
            }
        }
        missionDetailImage.loadImage(
            uri = Uri.parse(model.imageUrl),
            scaleType = Scale.FILL,
            size = Resize(model.imageWidth, model.imageHeight)
        )
    }


    private fun setCaption(caption: String) {
        missionDetailCaption?.text = caption
    }


    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): MissionImageAndCaptionViewHolder {
            val view =
                inflater.inflate(R.layout.view_image_and_caption, parent, false)
            return MissionImageAndCaptionViewHolder(view)
        }
    }
}
