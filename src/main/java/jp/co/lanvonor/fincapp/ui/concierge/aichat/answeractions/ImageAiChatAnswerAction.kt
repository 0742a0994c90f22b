/*
 * Wraps an image block as an AI chat answer action that only returns the block, with no option
 * view or intent.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ImageAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class ImageAiChatAnswerAction(private val chatBlock: ImageAiChatBlock) :
    AiChatAnswerAction {
    override val block: AiChatBlock
        get() = chatBlock
}
