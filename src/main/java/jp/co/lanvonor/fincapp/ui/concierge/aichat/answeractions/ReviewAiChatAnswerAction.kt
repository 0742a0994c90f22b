/*
 * Turns a review chat block into an action intent that opens PostActivity with the type "review".
 * The date is a new Date taken each time actionIntent is called.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ReviewAiChatBlock

import java.util.Date

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity

class ReviewAiChatAnswerAction(private val chatBlock: ReviewAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.ActionIntent {
    override fun actionIntent(context: Context) : Intent{
        return PostActivity.createIntent(context, "review", Date())
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
