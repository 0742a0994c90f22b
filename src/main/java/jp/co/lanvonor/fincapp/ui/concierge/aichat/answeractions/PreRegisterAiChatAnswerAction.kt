package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PreRegisterAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

/**
 * Carries a pre-register block only; no option view or intent is built.
 */
class PreRegisterAiChatAnswerAction(private val chatBlock: PreRegisterAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock get() {
        return chatBlock
    }
}
