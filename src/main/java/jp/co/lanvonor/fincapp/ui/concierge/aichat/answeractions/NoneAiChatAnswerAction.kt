/*
 * Wraps a none-type chat block as an answer action that supplies neither an option view nor an
 * intent, only the block itself.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NoneAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class NoneAiChatAnswerAction(private val chatBlock: NoneAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock get() {
        return chatBlock
    }
}
