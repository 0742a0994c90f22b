/*
 * Turns a DateAiChatBlock into a date-entry option view whose submission becomes an AiChatAnswer
 * passed to the OnAiChatOptionListener. The picker is chosen by the app's first language and
 * seeded with the block's minimum, maximum and default dates. Either picker formats the chosen day
 * as yyyy-MM-dd and uses that string both as the answer's date and as the single line of display
 * text. Only the Japanese picker can be skipped, in which case it answers with no date.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateAiChatBlock
import java.util.Date
import java.util.Locale
import jp.co.lanvonor.fincapp.domain.model.common.AppLocale
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.widget.BirthdayPicker
import jp.co.lanvonor.fincapp.ui.concierge.widget.FincDatePickerDeprecated
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

class DateAiChatAnswerAction(private val chatBlock: DateAiChatBlock) :
    AiChatAnswerAction, AiChatAnswerAction.OptionView {

    override val block: AiChatBlock
        get() = chatBlock

    override fun optionView(context: Context, listener: OnAiChatOptionListener): View {
        return buildFincDatePicker(context, listener)
    }

    // Japanese users get the skippable BirthdayPicker, everyone else the older date picker
    private fun buildFincDatePicker(context: Context, listener: OnAiChatOptionListener): LinearLayout {
        // The first branch matches only when getFirstLanguage returns exactly
        // Locale.JAPANESE.language. Any other value falls to the else branch.
        return when (AppLocale.getFirstLanguage(context)) {
            Locale.JAPANESE.language -> {
                BirthdayPicker(context).apply {
                    // Whether skipping is allowed comes from the block. The else-branch picker has
                    // no skip path at all.
                    setSkippable(chatBlock.isSkippable)
                    setDefaultValues(chatBlock.minDate, chatBlock.maxDate, chatBlock.defaultDate)

                    onClickListener = object : BirthdayPicker.OnClickListener {
                        override fun onSubmitClick(selectedDate: Date) {
                            val datePatternType = "yyyy-MM-dd"
                            val date: String = selectedDate.format(datePatternType)
                            val chatAnswer = AiChatAnswer(chatBlock).apply {
                                this.date = date
                            }
                            val displayText = listOf(date)

                            listener.onOptionAnswer(chatBlock, chatAnswer, displayText)
                        }

                        override fun onSkipClick() {
                            // Skipping sends an answer with no date assigned. Its display text is
                            // the localized no-selection string instead of a date.
                            val chatAnswer = AiChatAnswer(chatBlock)
                            listener.onOptionAnswer(chatBlock, chatAnswer, listOf(context.resources.getString(R.string.onboarding_no_selected)))
                        }
                    }
                }
            }
            else -> {
                FincDatePickerDeprecated(context).apply {
                    // The picker hands back a date-time, but only its date part survives the
                    // yyyy-MM-dd formatting below.
                    setDatePickerOnClickListener { selectedDateTime ->
                        val date: Date = selectedDateTime.toDate()
                        val datePatternType = "yyyy-MM-dd"
                        val formattedDate = date.format(datePatternType)

                        val chatAnswer = AiChatAnswer(chatBlock).apply {
                            this.date = formattedDate
                        }
                        val displayText = listOf(formattedDate)

                        listener.onOptionAnswer(chatBlock, chatAnswer, displayText)
                    }
                    // A white background is set here for this picker only. The BirthdayPicker
                    // branch leaves its background as is.
                    setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

                    setDefaultValues(chatBlock.minDate, chatBlock.maxDate, chatBlock.defaultDate)
                }
            }
        }
    }
}
