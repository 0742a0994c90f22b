/*
 * Binds a password entry item in the chat with a show/hide toggle. The entered text comes from a
 * shared map keyed by content type, the field is reset to masked on each bind, and each tap on the
 * toggle label flips masking, swaps the label and notifies ToggleHidePassword.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.collection.SparseArrayCompat
import androidx.core.content.res.ResourcesCompat

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatcontents.ConfirmPasswordAiChatContent

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAdapter
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class ConfirmPasswordAiChatViewHolder constructor(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    private val sharedMessages: SparseArrayCompat<CharSequence>,
    private val toggleHide: ToggleHidePassword) : AiChatViewHolder(inflater, viewType, parent) {

    /**
     * Callback run after every visibility flip, with the content whose password was toggled.
     */
    interface ToggleHidePassword {
        fun toggle(content: AiChatBlock.Content)
    }

    fun bind(content: ConfirmPasswordAiChatContent) {
        // If either view is missing, nothing is bound.
        itemView.findViewById<EditText>(R.id.password_text)?.let { passwordText ->
            itemView.findViewById<TextView>(R.id.hide_password_text)?.let {hidePasswordText ->
                val context = hidePasswordText.context
                // The text is looked up by the ordinal of this content's view type, so all items
                // of that type share one stored entry.
                passwordText.setText(sharedMessages[AiChatAdapter.ContentAndViewHolder.typeOf(content).ordinal])
                passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                hidePasswordText.setText(R.string.user_password_show_label)
                // When the content is disabled the label is greyed out with the inactive colour
                // and, being disabled, does not deliver clicks.
                hidePasswordText.isEnabled = content.isEnabled
                val color = if (content.isEnabled) {
                    R.color.chat_user_action
                } else {
                    R.color.inactive
                }
                hidePasswordText.setTextColor(ResourcesCompat.getColor(context.resources, color, null))
                hidePasswordText.setOnClickListener {
                    // Only the variation bits are compared: after bind the field is CLASS_TEXT or
                    // VARIATION_PASSWORD, which masks to VARIATION_PASSWORD, so the first tap
                    // takes the else branch and shows the text.
                    if (passwordText.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                        passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        hidePasswordText.setText(R.string.user_password_show_label)
                    } else {
                        passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        hidePasswordText.setText(R.string.user_password_hide_label)
                    }
                    toggleHide.toggle(content)
                }
            }
        }
    }
}
