/*
 * Serializable calendar snapshot of recorded, expected and fertile periods, marked days and
 * average cycle length, with helpers to format that average and classify the periods.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

import org.joda.time.DateTime

data class MenstruationCalendarModel(
    val nextExpectedPeriod: DateTime?,
    val menstruationIntervals: Set<MenstruationPeriod>,
    val expectedMenstruationIntervals: Set<MenstruationPeriod>,
    val fertileIntervals: Set<FertileInterval>,
    val sexualIntercourses: Set<DateTime>,
    val notes: Set<DateTime>,
    val ovulationDays: Set<DateTime>?,
    val averageMenstruationCycle: Int
): Serializable {
    fun getAverageMenstruationCycleText(): String {
        // Zero or negative gives "--"; other values pad to two digits, so 7 becomes "07" and 123
        // stays "123".
        return if (averageMenstruationCycle <= 0) "--" else String.format("%02d", averageMenstruationCycle)
    }

    fun getMenstruationPeriodType(): MenstruationPeriodType {
        return MenstruationPeriodType.findMenstruationPeriodType(menstruationIntervals, fertileIntervals)
    }
}
