/*
 * Chat conversation row that shows a posted image fitted to the maximum chat item size and makes
 * it tappable. bind hands the content view to the shared conversation binding and then loads the
 * image. Last, it sets a click listener that sends the bound action together with the ImageView
 * when there is an action, or the image URL when there is not.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import coil.size.Scale
import evmero.ChatMessageAction
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize
import jp.co.fincapp.R

class ImageMessageViewHolder(
    group: ViewGroup?,
    iconClickListener: (Int) -> Unit,
    private val imageClickListener: (String) -> Unit,
    private val actionListener: (action: ChatMessageAction, image: ImageView) -> Unit,
) : ChatConversationViewHolder(group, iconClickListener) {

    companion object {
        fun create(
            group: ViewGroup?,
            iconClickListener: (Int) -> Unit,
            imageClickListener: (String) -> Unit,
            actionListener: (action: ChatMessageAction, image: ImageView) -> Unit,
        ) = ImageMessageViewHolder(group, iconClickListener, imageClickListener, actionListener)
    }

    /**
     * Inflated once per holder against group without being attached; bindConversationView receives
     * it on every bind.
     */
    private val contentView =
        LayoutInflater.from(group?.context).inflate(R.layout.view_message_content_image, group, false)

    private val imageView: ImageView
        get() = contentView.findViewById(com.appsflyer.R.id.image)

    fun bind(messageViewData: FiChatContentViewData.ImageMessageViewData) {
        bindConversationView(messageViewData, contentView)

        // The same postImageUrl is used both for loading and for the no-action click callback.
        setImage(messageViewData.postImageUrl)
        setClickListener(messageViewData.postImageUrl, messageViewData.action)
    }

    private fun setImage(imageUrl: String) {
        // Scales to fit within maxChatItemWidth by maxChatItemHeight, both truncated to ints. The
        // same placeholder_1_1_xml drawable is passed for both drawable arguments.
        imageView.loadImage(
            Uri.parse(imageUrl),
            R.drawable.placeholder_1_1_xml,
            R.drawable.placeholder_1_1_xml,
            scaleType = Scale.FIT,
            size = Resize(targetWidth = maxChatItemWidth.toInt(), targetHeight = maxChatItemHeight.toInt())
        )
    }

    /**
     * Replaces any listener left from an earlier bind, so only the current message's action or URL
     * is reported.
     */
    private fun setClickListener(originalImageUrl: String, action: ChatMessageAction?) {
        if (action == null) {
            imageView.setOnClickListener { imageClickListener(originalImageUrl) }
        } else {
            imageView.setOnClickListener {
                actionListener(action, imageView)
            }
        }
    }

}
