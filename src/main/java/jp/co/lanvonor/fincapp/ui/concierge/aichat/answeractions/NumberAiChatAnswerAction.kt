/*
 * Wraps a number chat block as an answer action that supplies neither an option view nor an
 * intent, only the block itself.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NumberAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class NumberAiChatAnswerAction(private val chatBlock: NumberAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock get() {
        return chatBlock
    }
}
