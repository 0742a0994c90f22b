/*
 * Supplies the option view for a single-select chat block: a SingleSelectOptionView filled with
 * the block's options, padded at the bottom, and wired to the listener together with this block so
 * a choice is reported against it. A new view is built on each optionView call.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SingleSelectAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.SingleSelectOptionView
import jp.co.fincapp.R

class SingleSelectAiChatAnswerAction(private val chatBlock: SingleSelectAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {

    override val block: AiChatBlock get() {
        return chatBlock
    }

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildSingleOptionView(context, listener)
    }

    private fun buildSingleOptionView(context: Context, listener: OnAiChatOptionListener): SingleSelectOptionView {
        return SingleSelectOptionView(context).apply {
            addOptions(chatBlock.options)
            // Only the bottom edge gets padding, taken from a dimension resource; the other sides
            // are zeroed.
            setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.button_bottom_padding))
            setOnAiChatOptionListener(chatBlock, listener)
        }
    }
}
