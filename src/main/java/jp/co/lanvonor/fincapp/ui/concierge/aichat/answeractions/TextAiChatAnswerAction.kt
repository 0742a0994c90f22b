/*
 * Builds the free-text input view for a text chat block. The block's request string picks the
 * field's text type, and pressing send turns the entry into an AiChatAnswer that goes to the
 * listener's onOptionAnswer with the entry as the only selected item.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.TextAiChatBlock

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.AiChatTextView
import jp.co.lanvonor.fincapp.utils.FincTextUtils

class TextAiChatAnswerAction(private val chatBlock: TextAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {

    override val block: AiChatBlock get() {
        return chatBlock
    }

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildChatTextInputView(context, listener)
    }

    private fun buildChatTextInputView(context: Context, listener: OnAiChatOptionListener): AiChatTextView {
        return AiChatTextView(context).apply {
            setActionObject(chatBlock)
            // Any request other than the email-signup or password-confirm scenario types,
            // including null, falls to type 0; for example an EMAIL_SIGNUP request gives type 1.
            when (chatBlock.request) {
                AiChatBlock.ScenarioType.EMAIL_SIGNUP.type -> {
                    setTextType(1)
                }
                AiChatBlock.ScenarioType.PASSWORD_CONFIRM.type -> {
                    setTextType(2)
                }
                else -> {
                    setTextType(0)
                }
            }

            setOnSendClickListener { message ->
                val inputText = FincTextUtils.trimAndExcludeNewLine(message!!)
                val answer = AiChatAnswer(chatBlock)
                answer.text = inputText!!
                // The scenario name is copied only when the request is non-empty, so a null or
                // empty request leaves the answer's default.
                if (!TextUtils.isEmpty(chatBlock.request)) {
                    answer.scenarioName = chatBlock.request
                }
                // A one-element list holding the same cleaned text as answer.text.
                val selectedItems = mutableListOf<String>().apply {
                    add(inputText)
                }
                listener.onOptionAnswer(chatBlock, answer, selectedItems)
            }
            setOnAiChatOptionListener(listener)
        }
    }
}
