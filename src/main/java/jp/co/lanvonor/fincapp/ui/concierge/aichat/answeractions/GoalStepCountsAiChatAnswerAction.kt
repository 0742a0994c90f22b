/*
 * Supplies a step-count goal picker as the AI chat option view for a step-goal block. optionView
 * builds a GoalStepsOptionView and binds the block to it. When the send button is pressed, the
 * view's current goal answer and goal text go to the listener's onOptionAnswer together with the
 * block.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalStepCountsAiChatBlock

import jp.co.lanvonor.fincapp.ui.common.GoalStepsOptionView
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction

class GoalStepCountsAiChatAnswerAction(private val chatBlock: GoalStepCountsAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.OptionView {

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildGoalStepsOptionView(context, listener)
    }

    private fun buildGoalStepsOptionView(context: Context, listener: OnAiChatOptionListener): LinearLayout =
        GoalStepsOptionView(context).apply {
            setAiChatBlock(chatBlock)
            // The answer and text are read from the view inside the click handler, so they reflect
            // what the user has entered at the moment of sending, not at build time.
            setOnSendButtonClickListener {
                val goalAnswer = goalAnswer
                val goalText = goalText
                listener.onOptionAnswer(chatBlock, goalAnswer, goalText)
            }
        }

    override val block: AiChatBlock
        get() = chatBlock
}
