/*
 * Builds the profile input view for a profile-without-name chat block. The view is given the
 * block. When its send button is clicked, the profile answer and display texts are read from the
 * view and passed, with the block, to the chat option listener.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfileWithoutNameAiChatBlock

import jp.co.lanvonor.fincapp.ui.common.MultipleProfileOptionView
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class ProfileWithoutNameAiChatAnswerAction(private val chatBlock: ProfileWithoutNameAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {
    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildProfileOptionView(context, listener)
    }
    private fun buildProfileOptionView(context: Context, listener: OnAiChatOptionListener): LinearLayout {
        val optionView = MultipleProfileOptionView(context)
        optionView.aiChatBlock = chatBlock
        optionView.onSendButtonClickListener = View.OnClickListener {
            val profileAnswer = optionView.getProfileAnswer()
            val profileTexts = optionView.getProfileText()
            // The !! throws if the view has no profile answer when send is clicked. The view must
            // therefore have built one by then.
            listener.onOptionAnswer(block, profileAnswer!!, profileTexts)
        }
        return optionView
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
