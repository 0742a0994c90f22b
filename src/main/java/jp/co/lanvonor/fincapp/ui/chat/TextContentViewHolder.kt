/*
 * Shows one text item of a vertical component and makes its links clickable, passing each clicked
 * link string to the listener given at creation. create inflates the layout without a parent, and
 * bind fills the text in.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.LayoutInflater
import android.view.View

import com.lanvonor.domain.fichat.VerticalComponent

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.fincapp.R

class TextContentViewHolder(
    override val itemView: View,
    private val linkClickedListener: (String) -> Unit
) : VerticalContentViewHolder {

    /**
     * Looked up in the item view on every access, not cached.
     */
    private val textView: FincAutoLinkSpannableTextView
        get() = itemView.findViewById(R.id.text)

    fun bind(content: VerticalComponent.Content.TextContent, isLastContent: Boolean) {
        textView.text = content.text
        textView.setLinkClickedListener { this.linkClickedListener(it) }
    }

    companion object {
        fun create(inflater: LayoutInflater, linkClickedListener: (String) -> Unit): TextContentViewHolder =
            inflater.inflate(
                R.layout.view_vertical_component_content_text,
                null,
                false
            ).let { TextContentViewHolder(it, linkClickedListener) }
    }
}
