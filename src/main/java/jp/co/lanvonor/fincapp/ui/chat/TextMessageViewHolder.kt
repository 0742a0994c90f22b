/*
 * Builds the bubble for a text chat message. The constructor inflates the content layout with the
 * parent's context. bind first hands that view to the base class's conversation binding, then sets
 * the text and link handling, applies the colors for the sender's side and shows or hides the
 * time. create only forwards to the constructor.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class TextMessageViewHolder(
    parent: ViewGroup?, 
    iconClickListener: (Int) -> Unit,
    private val linkClickedListener: (String) -> Unit
) 
    : ChatConversationViewHolder(parent, iconClickListener) {

    /**
     * Inflated once per holder and not attached here; attachToRoot is false, so the parent is used
     * only for layout parameters.
     */
    private val contentView: View =
        LayoutInflater.from(
            parent?.context
        )
            .inflate(
                R.layout.view_message_content_text,
                parent,
                false
            )

    /**
     * Both views are looked up in contentView on every access.
     */
    private val messageCardView: CardView
        get() = contentView.findViewById(R.id.message_card_view)

    private val messageView: FincAutoLinkSpannableTextView
        get() = contentView.findViewById(R.id.message)

    fun bind(messageViewData: FiChatContentViewData.TextMessageViewData) {
        contentView.apply {
            bindConversationView(messageViewData, this)
            setText(messageViewData.text)

            // The message's isFromRight value selects the user style.
            setMessageContentStyle(messageViewData.isFromRight)

            timeView.setVisible(messageViewData.showDate)
        }
    }

    private fun setText(text: String) {
        messageView.apply {
            // The width limit comes from the base class and is truncated to whole pixels.
            maxWidth = maxChatItemWidth.toInt()
            setText(text)
            // A single-character text such as "a" is centered in its bubble, while "OK" (length 2)
            // is start-aligned and vertically centered.
            gravity = if (text.length == 1) {
                Gravity.CENTER
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }

            setLinkClickedListener { this@TextMessageViewHolder.linkClickedListener(it) }
        }
    }

    /**
     * The user style uses an accent-colored card at 0.9 alpha with white text and links. Other
     * messages get a fully opaque white card, main text color and accent links. Each branch sets
     * every property, so a reused holder never keeps the previous message's style.
     */
    private fun setMessageContentStyle(isUser: Boolean) {
        if (isUser) {
            messageCardView.apply {
                alpha = 0.9f
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.finc_accent
                    )
                )
            }
            messageView.run {
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
                setLinkTextColor(ContextCompat.getColor(context, android.R.color.white))
            }
        } else {
            messageCardView.apply {
                alpha = 1.0f
                setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            }
            messageView.run {
                setTextColor(ContextCompat.getColor(context, R.color.main_text_color))
                setLinkTextColor(ContextCompat.getColor(context, R.color.finc_accent))
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup?, 
            iconClickListener: (Int) -> Unit,
            linkClickedListener: (String) -> Unit
        ): TextMessageViewHolder {
            return TextMessageViewHolder(parent, iconClickListener, linkClickedListener)
        }
    }
}
