/*
 * Shows the original image of an image chat content in a Fresco drawee view, resizing the view
 * from the image detail and auto-playing animated images.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lanvonor.domain.aichat.chatcontents.ImageAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class ImageAiChatViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) : AiChatViewHolder(inflater, viewType, parent) {
    private fun bind(view: SimpleDraweeView?, detail: ImageAiChatContent.ImageDetail?) {
        val url = detail?.url
        // With no view or a null or empty URL the method returns before touching the view, so its
        // layout and controller stay as they were.
        if (view == null || url == null || url.isEmpty()) return
        view.adjustedLayoutParams(detail)
        view.controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setAutoPlayAnimations(true)
            .build()
    }

    fun bind(content: ImageAiChatContent){
        bind(itemView.findViewById(R.id.photo), content.images.original)
    }
}
