/*
 * Wraps an AgreeTermsAiChatBlock as an AiChatAnswerAction. block returns the wrapped instance, and
 * this action offers no option view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AgreeTermsAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class AgreeTermsAiChatAnswerAction(private val chatBlock: AgreeTermsAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock
        get() = chatBlock
}
