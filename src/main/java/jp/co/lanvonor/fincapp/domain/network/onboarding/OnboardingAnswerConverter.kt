/*
 * Converts onboarding input into an OnboardingAnswer. One overload copies the last chat answer's
 * block id, text, password, number, date and option codes. The other turns two clock-time strings
 * into sleep begin and end timestamps. Neither keeps any state; each call builds a fresh answer.
 * The sleep path uses the private parser, which falls back to the current time.
 */
package jp.co.lanvonor.fincapp.domain.network.onboarding

import com.lanvonor.domain.common.model.AiChatAnswersModel
import com.lanvonor.domain.common.model.onboarding.OnboardingAnswer

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import javax.crypto.IllegalBlockSizeException

import jp.co.lanvonor.fincapp.domain.model.LightSleepPostObject
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer

import timber.log.Timber

object OnboardingAnswerConverter {

    @JvmStatic
    fun convert(aiChatAnswersModel: AiChatAnswersModel): OnboardingAnswer {
        // Only the last answer is read below, so an empty model has nothing to convert and is
        // rejected with an exception.
        if (aiChatAnswersModel.isEmpty()) throw IllegalBlockSizeException("answers must not be null")

        val answer = AiChatAnswer.createFromStaticValues(aiChatAnswersModel.answers.last())
        val result = OnboardingAnswer(answer.blockId)
        result.setText(answer.text)
        result.setPassword(answer.password)
        result.setNumber(answer.number)

        // Each present goal or body value overwrites the number, so the last non-null one wins:
        // with weight 60 and height 170 the number ends as 170.0.
        answer.goalWeight?.let { result.setNumber(it.toFloat()) }
        answer.goalSteps?.let { result.setNumber(it.toFloat()) }
        answer.weight?.let { result.setNumber(it.toFloat()) }
        answer.height?.let { result.setNumber(it.toFloat()) }

        result.setDate(answer.date)

        answer.optionIds.forEach {
            result.addCode(it.toString())
        }
        return result
    }

    @JvmStatic
    fun convert(lightSleepPostObject: LightSleepPostObject): OnboardingAnswer {
        val result = OnboardingAnswer(lightSleepPostObject.blockId)

        // 入眠時刻 > 起床時刻の場合に、入眠時刻を前日扱いにする。
        var beginSleepingAt = hourStringToLocalDateTime(lightSleepPostObject.beginSleepingAt)
        val endSleepingAt = hourStringToLocalDateTime(lightSleepPostObject.endSleepingAt)

        // Both times fall on today, so begin 23:00 with end 07:00 compares as later and becomes
        // yesterday 23:00.
        if (beginSleepingAt > endSleepingAt) {
            beginSleepingAt = beginSleepingAt.minusDays(1)
        }

        result.setBeginningSleepingAt(beginSleepingAt.format(DateTimeFormatter.ISO_DATE_TIME))
        result.setEndSleepingAt(endSleepingAt.format(DateTimeFormatter.ISO_DATE_TIME))

        return result
    }

    private fun hourStringToLocalDateTime(hourStr: String): OffsetDateTime {
        return try {
            OffsetDateTime.of(LocalDate.now(), LocalTime.parse(hourStr), OffsetTime.now().offset)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            // パースできなかった場合は、現在時刻をとりあえず投げておく
            OffsetDateTime.now()
        }
    }
}
