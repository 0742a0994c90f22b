/*
 * Wraps a CoremotionGpsPermissionAiChatBlock as an AiChatAnswerAction. block returns the wrapped
 * instance, and this action offers no option view.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CoremotionGpsPermissionAiChatBlock
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class CoremotionGpsPermissionAiChatAnswerAction(private val chatBlock: CoremotionGpsPermissionAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock
        get() = chatBlock
}
