/*
 * Wraps a notification permission chat block as an answer action that supplies neither an option
 * view nor an intent, only the block itself.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NotificationPermissionAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class NotificationPermissionAiChatAnswerAction(private val chatBlock: NotificationPermissionAiChatBlock) : AiChatAnswerAction {
    override val block: AiChatBlock get() {
        return chatBlock
    }
}
