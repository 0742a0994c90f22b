/*
 * Shows a bot message with a list of tappable option rows beneath it. bind fills in the message
 * text, then rebuilds the option container from the post's options, inflating one row per option.
 * Each row reports its option through the listener together with the bot session and message
 * identifiers.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvonor.domain.common.model.FincChatPostMessage

import jp.co.fincapp.R

class BotMultipleOptionViewHolder(
    itemView: View,
    isIncoming: Boolean,
    private val onBotOptionSelectedListener: OnBotOptionSelectedListener,
) : ChatConversationViewHolder(itemView, isIncoming) {
    private val botMessageView: TextView
        get() = itemView.findViewById(R.id.bot_message)

    private val optionContainer: LinearLayout
        get() = itemView.findViewById(R.id.option_container)

    fun bind(
        post: FincChatPostMessage,
        inflater: LayoutInflater,
    ) {
        super.bind(post)

        botMessageView.text = post.message

        // Clearing first matters because holders are reused; without it, rows from an earlier post
        // would stay alongside the new ones.
        optionContainer.removeAllViews()
        // A null options list adds no rows, but a null entry inside the list throws at option!!.
        post.options?.forEach { option ->
            addOption(post.botSessionUuid, post.botMessageId, option!!, inflater)
        }
    }

    private fun addOption(
        botSessionUuid: String?,
        botMessageId: Int?,
        option: FincChatPostMessage.Option,
        inflater: LayoutInflater,
    ) {
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly at the end of addOption.
        val rowView = inflater.inflate(R.layout.view_chat_bot_option_item, optionContainer, false)
        rowView.findViewById<TextView>(R.id.option_text).text = option.label

        // Options are only selectable within a bot session
        if (botSessionUuid != null && botMessageId != null) {
            rowView.setOnClickListener {
                onBotOptionSelectedListener.onBotOptionSelected(botSessionUuid, botMessageId, option)
            }
        }

        optionContainer.addView(rowView)
    }

    companion object {
        @JvmStatic
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            isIncoming: Boolean,
            optionSelectedListener: OnBotOptionSelectedListener,
        ): BotMultipleOptionViewHolder {
            val itemView = inflater.inflate(R.layout.view_bot_multiple_option, parent, false)
            return BotMultipleOptionViewHolder(itemView, isIncoming, optionSelectedListener)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda instead of an object.
     */
    fun interface OnBotOptionSelectedListener {
        fun onBotOptionSelected(
            uuid: String,
            messageId: Int,
            option: FincChatPostMessage.Option,
        )
    }
}
