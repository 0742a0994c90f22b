/*
 * Supplies a multiple-choice option view for a multiple-select AI chat block. optionView builds a
 * MultipleSelectOptionView from the block's id and options, and hands the block and listener to
 * the view so it can report answers itself. It then labels the button with the send_message string
 * and copies the block's selection bounds.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.MultipleSelectAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.MultipleSelectOptionView
import jp.co.fincapp.R

class MultipleSelectAiChatAnswerAction(private val chatBlock: MultipleSelectAiChatBlock) :
    AiChatAnswerAction,
    AiChatAnswerAction.OptionView {

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildMultipleSelectOptionView(context, listener)
    }

    private fun buildMultipleSelectOptionView(context: Context, listener: OnAiChatOptionListener):
            MultipleSelectOptionView =
        MultipleSelectOptionView(context).apply {
            // The block id goes in with the options, which ties the added options to this
            // particular block.
            addOptions(chatBlock.id, chatBlock.options)
            setOnAiChatOptionListener(chatBlock, listener)
            setButtonText(context.getString(R.string.send_message))
            // The max and min values come straight from the block, and are set after the options
            // and listener.
            max = chatBlock.max
            min = chatBlock.min
        }

    override val block: AiChatBlock
        get() = chatBlock
}
