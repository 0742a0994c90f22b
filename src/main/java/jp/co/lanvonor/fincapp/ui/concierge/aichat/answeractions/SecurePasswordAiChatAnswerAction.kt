/*
 * Supplies the input view for a secure-password chat block: a text field whose send action hands
 * the cleaned-up entry straight to the listener's password confirmation instead of building an
 * answer object. The block getter just returns the wrapped block.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SecurePasswordAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.AiChatTextView
import jp.co.lanvonor.fincapp.utils.FincTextUtils

class SecurePasswordAiChatAnswerAction(private val chatBlock: SecurePasswordAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {

    override val block: AiChatBlock get() {
        return chatBlock
    }

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildPasswordInputText(context, listener)
    }

    private fun buildPasswordInputText(context: Context, listener: OnAiChatOptionListener): AiChatTextView {
        return AiChatTextView(context).apply {
            setActionObject(chatBlock)
            setTextType(2)
            // The message is asserted non-null, trimmed and stripped of newlines, then reported
            // with this block through onConfirmPassword.
            setOnSendClickListener { message ->
                listener.onConfirmPassword(chatBlock, FincTextUtils.trimAndExcludeNewLine(message!!))
            }
            setOnAiChatOptionListener(listener)
        }
    }
}
