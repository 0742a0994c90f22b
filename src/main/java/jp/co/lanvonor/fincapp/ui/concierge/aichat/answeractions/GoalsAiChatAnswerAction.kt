/*
 * Supplies a multiple-goal picker as the AI chat option view for a goals block. The block is never
 * set on the view. It is passed in only when the send button builds the answer, and that answer
 * goes to the listener's onOptionAnswer with the view's goal text.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalsAiChatBlock

import jp.co.lanvonor.fincapp.ui.common.MultipleGoalOptionView
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class GoalsAiChatAnswerAction(private val chatBlock: GoalsAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.OptionView {

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildGoalOptionView(context, listener)
    }

    private fun buildGoalOptionView(context: Context, listener: OnAiChatOptionListener): LinearLayout =
        MultipleGoalOptionView(context).apply {
            setOnSendButtonClickListener {
                // Unlike the step and weight goal views, this one receives the block here at click
                // time, and the answer is built from the current selection.
                val goalAnswer = getGoalAnswer(chatBlock)
                val goalText = goalText
                listener.onOptionAnswer(chatBlock, goalAnswer, goalText)
            }
        }

    override val block: AiChatBlock
        get() = chatBlock

}
