/*
 * Builds the option view for an ordered multiple-select chat block. Each optionView call creates a
 * fresh OrderedMultipleSelectOptionView and fills it with the block's id and options. It then
 * hands the view the block and the listener, labels its button with send_message and copies the
 * block's min and max selection limits onto it.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.OrderedMultipleSelectAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.OrderedMultipleSelectOptionView
import jp.co.fincapp.R

class OrderedMultipleSelectAiChatAnswerAction(private val chatBlock: OrderedMultipleSelectAiChatBlock) : AiChatAnswerAction, AiChatAnswerAction.OptionView {
    /**
     * A new view is built on every call, so nothing from an earlier view is carried over.
     */
    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildMultipleSelectOptionView(context, listener)
    }

    private fun buildMultipleSelectOptionView(context: Context, listener: OnAiChatOptionListener): OrderedMultipleSelectOptionView {
        val id = chatBlock.id
        val optionView = OrderedMultipleSelectOptionView(context)
        // The block id is passed along with the options.
        optionView.addOptions(id, chatBlock.options)
        optionView.setOnAiChatOptionListener(chatBlock, listener)
        optionView.setButtonText(context.getString(R.string.send_message))
        // Both limits come straight from the block with no checks here, so min and max are
        // whatever the block holds.
        optionView.max = chatBlock.max
        optionView.min = chatBlock.min
        return optionView
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
