/*
 * Turns a profile photo chat block into an action intent that opens EditProfileActivity through
 * its createIntent with true as the second argument. The block itself is exposed unchanged.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.content.Intent

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfilePhotoAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.mydata.EditProfileActivity

class ProfilePhotoAiChatAnswerAction(private val chatBlock: ProfilePhotoAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.ActionIntent {
    override fun actionIntent(context: Context) : Intent{
        return EditProfileActivity.createIntent(context, true)
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
