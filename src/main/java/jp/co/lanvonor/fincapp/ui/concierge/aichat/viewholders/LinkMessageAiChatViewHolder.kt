/*
 * Renders a message made of plain and link segments in one TextView. createSpannableString joins
 * the segments in list order and attaches a FincClickableLinkSpan to each link segment. bind then
 * applies the accent link colour, sets the text and installs LinkMovementMethod. Taps on a link
 * are sent to the LinkClickedListener given at construction.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.appsflyer.R
import com.lanvonor.domain.aichat.chatcontents.LinkMessageAiChatContent

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.lanvonor.fincapp.ui.common.FincClickableLinkSpan
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder

class LinkMessageAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    private val starter: FincAutoLinkSpannableTextView.LinkClickedListener
) : AiChatViewHolder(inflater, viewType, parent) {

    fun bind(content: LinkMessageAiChatContent) {
        itemView.findViewById<TextView?>(R.id.message)?.let {
            it.setLinkTextColor(ContextCompat.getColor(it.context, jp.co.fincapp.R.color.accent))
            it.text = createSpannableString(content.linkMessages)
            // LinkMovementMethod is what routes touches to the clickable spans; without it the
            // links would show but not respond.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun createSpannableString(messageList: List<LinkMessageAiChatContent.LinkMessage>): FincSpannableStringBuilder {
        return FincSpannableStringBuilder().apply {
            for (message in messageList) {
                // For example, [NORMAL "See ", LINK "here"] yields "See here" with only "here"
                // clickable. A type other than NORMAL or LINK adds no text at all.
                when (message.getMessageType()) {
                    LinkMessageAiChatContent.LinkMessage.MessageType.NORMAL -> {
                        append(message.message)
                    }
                    LinkMessageAiChatContent.LinkMessage.MessageType.LINK -> {
                        append(
                            message.message,
                            FincClickableLinkSpan(message.url, starter, true)
                        )
                    }
                    else -> { /* no op */ }
                }
            }
        }
    }
}
