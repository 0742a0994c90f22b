/*
 * Shows a modal dialog in which the user picks a number for a chat block as a whole part and a
 * one-digit or inch part, then hands the answer back through the callback. Outside Japan, weight
 * is shown in pounds and height in feet and inches, and the chosen value is converted back before
 * it is stored. The pickers are read only when OK is pressed. The skip button appears only for
 * skippable blocks, and the dialog cannot be dismissed otherwise.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import co.jp.lanvonor.domain.unit.NumberUnit

import com.lanvonor.domain.aichat.AiChatBlock

import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

class ConciergeChatNumberPicker {
    fun show(
        context: Context,
        block: AiChatBlock,
        number: AiChatBlock.Number,
        skipMessage: String,
        onOptionAnswer: (AiChatBlock, AiChatAnswer, List<String>) -> Unit
    ) {
        // The layout must contain the unit, whole_number and decimal_number views; every lookup is
        // null-safe, so a missing view is silently left unset.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.view_number_picker_for_weight, null)
        val tvUnit = dialogView?.findViewById<TextView>(R.id.unit)
        val unit = number.unit
        // Defaults for Japan: toInt truncates, so a default of 62.7 puts the whole picker at 62
        // and the decimal picker at 0, dropping the fraction.
        var minWholeNumber = number.min.toInt()
        var maxWholeNumber = number.max.toInt()
        var holeNumber = number.defaultValue.toInt()
        var decimalNumber = 0
        var minNumberUnit = NumberUnit.create(number.min, unit)
        var maxNumberUnit = NumberUnit.create(number.max, unit)
        var convertedNumber = NumberUnit.create(number.defaultValue, unit)
        val wholeNumberPicker = dialogView?.findViewById<NumberPicker>(R.id.whole_number)
        // Only the whole part of min and max is converted, so the bounds are whole pounds or whole
        // feet, while the decimal picker keeps a fixed range.
        if (!isJapan()) {
            when (minNumberUnit) {
                is NumberUnit.WeightUnit -> minWholeNumber = (minNumberUnit as NumberUnit.WeightUnit)
                    .toPounds()
                    .value
                    .toInt()
                is NumberUnit.HeightUnit -> minWholeNumber = (minNumberUnit as NumberUnit.HeightUnit)
                    .toFeetInch()
                    .feet
                    .value
                    .toInt()
                else -> Unit
            }
            when (maxNumberUnit) {
                is NumberUnit.WeightUnit -> maxWholeNumber = (maxNumberUnit as NumberUnit.WeightUnit)
                    .toPounds()
                    .value
                    .toInt()
                is NumberUnit.HeightUnit -> maxWholeNumber = (maxNumberUnit as NumberUnit.HeightUnit)
                    .toFeetInch()
                    .feet
                    .value
                    .toInt()
                else -> Unit
            }
            // convertedNumber is reassigned here, and the OK handler and the unit label rely on it
            // holding the display unit, not the block's original unit.
            when (convertedNumber) {
                is NumberUnit.WeightUnit -> {
                    convertedNumber = (convertedNumber as NumberUnit.WeightUnit).toPounds()
                    val pounds = (convertedNumber as NumberUnit.Pounds).value
                    holeNumber = pounds.toInt()
                }
                is NumberUnit.HeightUnit -> {
                    convertedNumber = (convertedNumber as NumberUnit.HeightUnit).toFeetInch()
                    val feetInch = convertedNumber as NumberUnit.FeetInch
                    holeNumber = feetInch.feet.value.toInt()
                    decimalNumber = feetInch.inch.value.toInt()
                }
                else -> Unit
            }
        }
        tvUnit?.text = convertedNumber.unit()
        wholeNumberPicker?.minValue = minWholeNumber
        wholeNumberPicker?.maxValue = maxWholeNumber
        wholeNumberPicker?.value = holeNumber
        val decimalNumberPicker = dialogView?.findViewById<NumberPicker>(R.id.decimal_number)
        // When convertedNumber is a HeightUnit outside Japan, the second picker holds inches 0–11;
        // otherwise it holds tenths 0–9.
        decimalNumberPicker?.maxValue = if (!isJapan() && convertedNumber is NumberUnit.HeightUnit) 11 else 9
        decimalNumberPicker?.minValue = 0
        decimalNumberPicker?.value = decimalNumber
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val wholeValue = wholeNumberPicker?.value
                val decimalValue = decimalNumberPicker?.value
                // The answer text joins both pickers with a dot, so whole 70 and decimal 5 give
                // "70.5", parsed to 70.5f; for height, 5 ft 11 in gives the text "5.11".
                val text = "$wholeValue.$decimalValue"
                val value: Float = text.toFloat()

                // The stored number is always back in the block's unit: weight goes from pounds to
                // kilograms, and height goes to centimetres.
                val convertedValue = if (!isJapan()) {
                    when (convertedNumber) {
                        is NumberUnit.WeightUnit -> NumberUnit.Pounds(value).toKilogram().value
                        is NumberUnit.HeightUnit -> {
                            // Height is rebuilt from the two picker values rather than from the
                            // parsed text, so 11 inches stays 11 inches and is not read as 0.11
                            // feet.
                            val feet = wholeNumberPicker?.value?.toFloat() ?: 0f
                            val inch = decimalNumberPicker?.value?.toFloat() ?: 0f
                            NumberUnit.FeetInch(NumberUnit.Feet(feet), NumberUnit.Inch(inch)).toCentimetre().value
                        }
                        else -> value
                    }
                } else {
                    value
                }

                val answer = AiChatAnswer(block)
                answer.number = convertedValue
                onOptionAnswer(block, answer, listOf(text))
            }
            .setCancelable(false)

        // Skipping sends an empty answer with the skip message as its text; without this button,
        // OK is the only way out because the dialog is not cancelable.
        if (number.isSkippable) {
            dialogBuilder.setNegativeButton(R.string.onboarding_goal_skip) { _, _ ->
                onOptionAnswer(block, AiChatAnswer(block), listOf(skipMessage))
            }
        }

        dialogBuilder.show()
    }
}
