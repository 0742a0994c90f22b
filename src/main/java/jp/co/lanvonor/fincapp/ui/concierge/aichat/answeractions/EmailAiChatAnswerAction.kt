/*
 * Gives the AI chat an email entry field to use as the answer option for an email block.
 * optionView builds an AiChatEmailInputView tied to this block. When the user sends, the typed
 * address goes into a new AiChatAnswer, and that answer reaches the listener's onOptionAnswer
 * together with a list holding only that address.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.EmailAiChatBlock

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.AiChatEmailInputView

class EmailAiChatAnswerAction(private val chatBlock: EmailAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.OptionView {

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildChatTextInputView(context, listener)
    }

    private fun buildChatTextInputView(context: Context, listener: OnAiChatOptionListener):
            AiChatEmailInputView =
        AiChatEmailInputView(context).apply {
            emailAiChatBlock = chatBlock
            // Each send builds a fresh answer. The scenario name is copied from the block's
            // request only when TextUtils.isEmpty says it is neither null nor zero-length;
            // otherwise the answer keeps its default.
            onSendClickListener = { email ->
                val answer = AiChatAnswer(chatBlock)
                answer.text = email
                if (!TextUtils.isEmpty(chatBlock.request)) {
                    answer.scenarioName = chatBlock.request
                }
                val list = arrayListOf<String>()
                list.add(email)
                listener.onOptionAnswer(chatBlock, answer, list)
            }
            aiChatOptionListener = listener
        }

    override val block: AiChatBlock
        get() = chatBlock
}
