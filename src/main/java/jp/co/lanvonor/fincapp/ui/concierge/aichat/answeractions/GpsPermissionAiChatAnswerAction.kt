/*
 * Wraps a GPS permission block as an AI chat answer action that only exposes the block, with no
 * option view or launch intent.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GpsPermissionAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class GpsPermissionAiChatAnswerAction(private val chatBlock: GpsPermissionAiChatBlock) :
    AiChatAnswerAction {

    override val block: AiChatBlock
        get() = chatBlock
}
