/*
 * Wraps a WeightAiChatBlock as a chat answer action; it does not implement OptionView, so it
 * offers no input view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.WeightAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class WeightAiChatAnswerAction(private val chatBlock: WeightAiChatBlock) : AiChatAnswerAction {

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
