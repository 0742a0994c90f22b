/*
 * Shows a photo the user attached, taken from the content's localBitmap, in the photo ImageView.
 * The private bind overload does the work. It does nothing when the view is missing or the bitmap
 * is null, which leaves any earlier image in place.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.lanvonor.domain.aichat.chatcontents.UserImageAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class UserImageAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup
) : AiChatViewHolder(inflater, viewType, parent) {

    private fun bind(imageView: ImageView?, image: Bitmap?) {
        if (imageView != null && image != null) {
            imageView.setImageBitmap(image)
        }
    }

    fun bind(content: UserImageAiChatContent) = bind(
        itemView.findViewById(R.id.photo),
        content.localBitmap
    )
}
