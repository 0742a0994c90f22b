/*
 * Wraps a CloseAiChatBlock as an AiChatAnswerAction. block returns the wrapped instance, and this
 * action offers no option view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CloseAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class CloseAiChatAnswerAction(private val chatBlock: CloseAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock
        get() = chatBlock
}
