/*
 * Binds a stamp entry of a vertical chat component, loading its image and forwarding taps to the
 * supplied action listener. `create` inflates the layout, and `bind` then attaches the click
 * handler and the image.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import coil.size.Scale

import com.lanvonor.domain.fichat.VerticalComponent

import evmero.ChatMessageAction

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

internal class StampContentViewHolder(
    override val itemView: View,
    private val actionListener: (ChatMessageAction) -> Unit
) : VerticalContentViewHolder {

    fun bind(content: VerticalComponent.Content.StampContent) {
        // A click listener is attached only when the content carries an action; otherwise any
        // listener already on the view is left as it is.
        content.action?.let { action ->
            itemView.setOnClickListener { actionListener(action) }
        }

        // With no image URL, the square placeholder is shown instead.
        content.imageUrl?.let {
            stampImageView.loadImage(
                Uri.parse(it),
                R.drawable.placeholder_1_1,
                R.drawable.placeholder_1_1,
                scaleType = Scale.FILL
            )
        } ?: stampImageView.setImageResource(R.drawable.placeholder_1_1)
    }

    private val stampImageView: ImageView get() = itemView.findViewById(R.id.stamp_image)

    companion object {
        fun create(
            inflater: LayoutInflater,
            actionListener: ((ChatMessageAction) -> Unit)
        ): StampContentViewHolder {
            // The view is inflated with no parent, so attributes in the layout root that depend on
            // a parent are not applied.
            val view = inflater.inflate(R.layout.view_vertical_component_content_stamp, null, false)
            return StampContentViewHolder(view, actionListener)
        }
    }
}
