/*
 * Binds one quote entry of a vertical chat component to an inflated row showing the quoted
 * sender's avatar and name, plus an optional quoted text line and an optional quoted stamp image.
 * `create` inflates the layout, and `bind` then fills the views from a `QuoteContent`. Views are
 * looked up through property getters on each access, so the holder keeps no view state of its own
 * beyond `itemView`.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import coil.size.Scale

import com.lanvonor.domain.fichat.VerticalComponent

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

internal class QuoteContentViewHolder(override val itemView: View) : VerticalContentViewHolder {

    /**
     * Each image slot loads from its URL when one exists and otherwise sets a fixed drawable, so a
     * reused row never keeps a stale image.
     */
    fun bind(content: VerticalComponent.Content.QuoteContent) {
        // A missing sender image or a missing original URL both fall through to the grey profile
        // icon.
        content.sender.image?.originalUrl?.let {
            senderProfileIconView.loadImage(
                Uri.parse(it),
                R.drawable.ic_profile_icon_grey600_56dp,
                R.drawable.ic_profile_icon_grey600_56dp,
                scaleType = Scale.FILL
            )
        } ?: senderProfileIconView.setImageResource(R.drawable.ic_profile_icon_grey600_56dp)

        senderNameView.text = content.sender.displayName

        // The view is hidden when the quoted text is null or empty, and the text is assigned
        // either way.
        textMessageView.setVisible(!TextUtils.isEmpty(content.quotedTextMessage?.text))
        textMessageView.text = content.quotedTextMessage?.text

        content.quotedStampMessage?.imageUrl?.let {
            stampImageView.loadImage(
                Uri.parse(it),
                R.drawable.placeholder_1_1,
                R.drawable.placeholder_1_1,
                scaleType = Scale.FILL
            )
        } ?: stampImageView.setImageResource(R.drawable.placeholder_1_1)
        // Visibility depends only on whether a quoted stamp exists, so a stamp with no image URL
        // still shows, with the placeholder.
        stampImageView.setVisible(content.quotedStampMessage != null)
    }

    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    private val senderProfileIconView: ImageView get() = itemView.findViewById(R.id.sender_profile_icon)
    private val senderNameView: TextView get() = itemView.findViewById(R.id.sender_name)
    private val textMessageView: TextView get() = itemView.findViewById(R.id.text_message)
    private val stampImageView: ImageView get() = itemView.findViewById(R.id.stamp_image)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): QuoteContentViewHolder {
            // Passing the parent with attachToRoot false lets the layout params resolve against
            // the parent without adding the view to it.
            val view = inflater.inflate(
                R.layout.view_vertical_component_content_quote, parent, false
            )
            return QuoteContentViewHolder(view)
        }
    }

}
