/*
 * Wraps a native navigation chat block as an answer action and builds one centred button for it.
 * optionView returns null when there is no parent layout. Otherwise buildSingleButton inflates the
 * shared action-button layout, labels it with the send_message string and sends each click to the
 * caller's listener.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.fincapp.R

class NativeNavigationAiChatAnswerAction(private val chatBlock: NativeNavigationAiChatBlock) : AiChatAnswerAction {
    /**
     * Null here means nothing can be inflated. A non-null result is not yet attached to the
     * layout.
     */
    fun optionView(context: Context, layout: FrameLayout?, listener: (View) -> Unit): View? {
        if (layout == null) {
            return null
        }
        val button = context.getString(R.string.send_message)
        return buildSingleButton(context, button, layout, listener)
    }

    private fun buildSingleButton(context: Context, buttonText: String, layout: FrameLayout, listener: (View) -> Unit): LinearLayout {
        // attachToRoot is false, so the layout only supplies layout params. The caller has to add
        // the returned button itself.
        val button = LayoutInflater.from(context).inflate(R.layout.ai_chat_action_button, layout, false) as LinearLayout
        val textView = button.findViewById<TextView>(R.id.ai_action_button)
        textView.text = buttonText
        button.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The zeros replace any left, top and right padding from the layout, so only bottom
        // padding remains.
        button.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.button_bottom_padding))

        // The listener receives the clicked button view itself.
        button.setOnClickListener { listener(it) }

        return button
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
