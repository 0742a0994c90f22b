/*
 * Wraps an AppCloseAiChatBlock as an AiChatAnswerAction. block returns the wrapped instance, and
 * this action offers no option view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AppCloseAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class AppCloseAiChatAnswerAction(private val chatBlock: AppCloseAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock
        get() = chatBlock
}
