/*
 * Turns a purpose chat block into an action intent that opens PostActivity with the type
 * "promise". The date is a new Date taken each time actionIntent is called.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PurposeAiChatBlock

import java.util.Date

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity

class PurposeAiChatAnswerAction(private val chatBlock: PurposeAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.ActionIntent {
    override fun actionIntent(context: Context) : Intent{
        return PostActivity.createIntent(context, "promise", Date())
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
