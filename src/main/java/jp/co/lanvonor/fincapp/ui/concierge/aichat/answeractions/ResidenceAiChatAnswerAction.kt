/*
 * Builds the residence selection view for a residence chat block. The view is given the block and
 * a listener with two outcomes, send and skip. Both pass the answer built by the view to the chat
 * option listener. Each also passes a one-item display list: either the chosen residence's name or
 * a fixed label from resources.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ResidenceAiChatBlock
import com.lanvonor.domain.common.model.FincMeInfo

import java.util.ArrayList

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.common.ResidenceOptionView
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.fincapp.R

class ResidenceAiChatAnswerAction(private val chatBlock: ResidenceAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {
    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildResidenceOptionView(context, listener)
    }
    private fun buildResidenceOptionView(context: Context, listener: OnAiChatOptionListener): LinearLayout {
        val optionView = ResidenceOptionView(context)
        optionView.aiChatBlock = chatBlock
        optionView.onResidenceOptionListener = object : ResidenceOptionView.ResidenceOptionListener {
            override fun onSendClicked(view: View?, answer: AiChatAnswer, selectedResidence: FincMeInfo.ResidenceOption) {
                // The display list holds exactly one entry, the name of the selected residence.
                val selectedOptions = ArrayList<String>()
                selectedOptions.add(selectedResidence.name)
                listener.onOptionAnswer(chatBlock, answer, selectedOptions)
            }

            override fun onSkipClicked(view: View?, answer: AiChatAnswer) {
                val selectedOptions = ArrayList<String>()
                // Skipping still reports an answer. Its display entry is the
                // dashboard_no_default_set_title string rather than a residence name.
                selectedOptions.add(context.getString(R.string.dashboard_no_default_set_title))
                listener.onOptionAnswer(chatBlock, answer, selectedOptions)
            }
        }
        return optionView
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
