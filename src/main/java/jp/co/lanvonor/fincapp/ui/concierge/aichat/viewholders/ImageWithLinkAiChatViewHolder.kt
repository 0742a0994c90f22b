/*
 * Binds an image-with-link chat block. bind looks up the title, image and link-container views and
 * passes them to setupImageAndLink, which loads the image through Fresco, sets the title and makes
 * the container clickable. A tap goes through onClickChatData to the IntentStarter given at
 * construction, which receives the block's title and image URL. If any of the three views is
 * missing from the layout, nothing is bound and no click listener is set.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatcontents.ImageWithLinkAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class ImageWithLinkAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    private val starter: IntentStarter
) : AiChatViewHolder(inflater, viewType, parent) {

    // TODO: DRY
    private fun setupImageAndLink(
        content: ImageWithLinkAiChatContent,
        titleView: TextView?,
        imageView: SimpleDraweeView?,
        linkContainer: LinearLayout?
    ) {
        if (titleView != null && imageView != null && linkContainer != null) {
            imageView.apply {
                val context = itemView.context
                layoutParams = layoutParams(context, 250, 165)
                // An empty URL builds no controller, so the view keeps its current one.
                // setAutoPlayAnimations makes an animated image start playing once it has loaded.
                if (content.imageWithLinkUrl.isNotEmpty()) {
                    controller = Fresco.newDraweeControllerBuilder()
                        .setUri(content.imageWithLinkUrl)
                        .setAutoPlayAnimations(true)
                        .build()
                }
            }
            titleView.text = content.imageWithUrlTitle
            // setOnClickListener replaces any earlier listener, so a recycled holder's clicks
            // always refer to the content bound last.
            linkContainer.setOnClickListener {
                onClickChatData(content)
            }
        }
    }

    fun bind(content: ImageWithLinkAiChatContent) = setupImageAndLink(
        content,
        itemView.findViewById(R.id.image_title),
        itemView.findViewById(R.id.image_with_link),
        itemView.findViewById(R.id.link_container)
    )

    interface IntentStarter {
        fun startImageActivity(title: String, imageUrl: String)
    }

    /**
     * The parameter takes any AiChatBlock.Content, but only an ImageWithLinkAiChatContent reaches
     * the starter. Any other type is ignored.
     */
    private fun onClickChatData(content: AiChatBlock.Content) {
        when (content) {
            is ImageWithLinkAiChatContent -> {
                starter.startImageActivity(content.imageWithUrlTitle, content.imageWithLinkUrl)
            }
            else -> { /* no op */ }
        }
    }
}
