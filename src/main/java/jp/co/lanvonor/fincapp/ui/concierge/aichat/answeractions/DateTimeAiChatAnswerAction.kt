/*
 * Turns a DateTimeAiChatBlock into a date-and-time picker. Its submit button, labelled with the
 * send-message string, sends an AiChatAnswer carrying the chosen moment to the
 * OnAiChatOptionListener.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateTimeAiChatBlock
import java.util.Locale
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.common.FincDateTimePicker
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.fincapp.R

class DateTimeAiChatAnswerAction(private val chatBlock: DateTimeAiChatBlock) :
    AiChatAnswerAction, AiChatAnswerAction.OptionView {

    override val block: AiChatBlock
        get() = chatBlock

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildFincDateTimePicker(context, listener)
    }

    private fun buildFincDateTimePicker(context: Context, listener: OnAiChatOptionListener): FincDateTimePicker {
        return FincDateTimePicker(context).apply {
            setDateTimePickerOnClickListener { selectedDateTime ->
                val datePatternType = "yyyy-MM-dd'T'HH:mm:ss"
                // The string uses the device's default locale and carries no zone or offset. It
                // holds the year, month and day, a literal T, then 24-hour hours, minutes and
                // seconds, and the user sees this same text.
                val formattedDate = selectedDateTime.toString(datePatternType, Locale.getDefault())

                val chatAnswer = AiChatAnswer(chatBlock).apply {
                    // The value is stored through setDatetime rather than the date field that
                    // DateAiChatAnswerAction fills.
                    setDatetime(formattedDate)
                }
                val displayText = listOf(formattedDate)

                listener.onOptionAnswer(chatBlock, chatAnswer, displayText)
            }

            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            setButtonText(context.getString(R.string.send_message))
        }
    }
}
