/*
 * Builds the password input view for a password chat block. When the user sends, the typed text is
 * stored as the answer's password. The block's request becomes the scenario name when it is
 * non-empty. The listener then receives the answer plus a masked copy of the text to display.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PasswordAiChatBlock

import java.util.ArrayList

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.AiChatPasswordInputView

import kotlin.text.Regex

class PasswordAiChatAnswerAction(private val chatBlock: PasswordAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {
    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildChatTextInputView(context, listener)
    }

    private fun buildChatTextInputView(context: Context, listener: OnAiChatOptionListener): AiChatPasswordInputView {
        val aiChatTextInputView = AiChatPasswordInputView(context)
        aiChatTextInputView.passwordAiChatBlock = chatBlock
        // The display list masks each character as ●. Because . does not match line breaks, those
        // stay as they are, so "ab\ncd" shows as "●●\n●●". Only the answer carries the real text.
        aiChatTextInputView.onSendClickListener = {
                option: String ->
            val answer = AiChatAnswer(chatBlock)
            answer.password = option
            if (!TextUtils.isEmpty(chatBlock.request)) {
                // Left unset when request is null or empty, because TextUtils.isEmpty is true for
                // both.
                answer.scenarioName = chatBlock.request
            }
            val option_list = ArrayList<String>()
            //Replace everything except line breaks
            option_list.add(option.replace(Regex("."), "●"))
            listener.onOptionAnswer(chatBlock, answer, option_list)
        }
        // The listener is also given to the view directly, separately from the send callback
        // above.
        aiChatTextInputView.aiChatOptionListener = listener

        return aiChatTextInputView
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
