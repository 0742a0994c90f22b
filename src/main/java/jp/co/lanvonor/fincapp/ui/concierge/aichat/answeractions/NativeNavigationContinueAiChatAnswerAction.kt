/*
 * Builds a single centred button for a native navigation continue block, in the same way as the
 * native navigation action. The button is inflated from the shared layout, labelled with
 * send_message, centred and given bottom padding. Unlike that action, this code sets no click
 * listener, so any tap handling has to be attached by the caller.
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
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationContinueAiChatBlock

import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.fincapp.R

class NativeNavigationContinueAiChatAnswerAction(
    private val chatBlock: NativeNavigationContinueAiChatBlock
) : AiChatAnswerAction {
    /**
     * Returns null when there is no parent layout to inflate against.
     */
    fun optionView(context: Context, layout: FrameLayout?): View? {
        if (layout == null) {
            return null
        }
        val button = context.getString(R.string.send_message)
        return buildSingleButton(context, button, layout)
    }

    private fun buildSingleButton(context: Context, buttonText: String, layout: FrameLayout):
            LinearLayout {
        // Inflated without attaching. The parent only provides layout params, so the caller must
        // add the returned view.
        val button =
            LayoutInflater.from(context).inflate(R.layout.ai_chat_action_button, layout, false) as LinearLayout
        val textView = button.findViewById<TextView>(R.id.ai_action_button)
        textView.text = buttonText
        button.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Only bottom padding is kept, because the zeros clear any left, top and right padding set
        // by the layout.
        button.setPadding(
            0, 0, 0,
            context.resources.getDimensionPixelSize(
                R.dimen.button_bottom_padding
            )
        )
        return button
    }

    override val block: AiChatBlock get() {
        return chatBlock
    }
}
