/*
 * Converts a network menstruation calendar into the domain calendar model, turning every raw date
 * into a Joda DateTime as it goes. Recorded, expected and fertile intervals each become
 * MenstruationPeriod values, and the earliest expected start becomes the next expected period.
 * Intercourse, note and ovulation entries are reduced to sets of their dates. The mapper keeps no
 * state, so one instance can serve any number of apply calls.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.menstruation.FincMenstruationCalendarModel

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.menstruation.FertileInterval
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriod

import org.joda.time.DateTime

class MenstruationCalendarMapper : Function<FincMenstruationCalendarModel, MenstruationCalendarModel> {
    override fun apply(calendar: FincMenstruationCalendarModel): MenstruationCalendarModel {

        // Map MenstruationInterval
        val menstruationIntervals = calendar.menstruationIntervals.map { menstruationInterval ->
            val (id, startDate, endDate) = menstruationInterval
            // A recorded interval whose end date is null is still open, so its period keeps a null
            // end instead of failing on the DateTime conversion.
            return@map endDate?.let {
                MenstruationPeriod(id, DateTime(startDate), DateTime(it))
            } ?: MenstruationPeriod(id, DateTime(startDate), null)
        }

        // Map ExpectedMenstruationInterval
        val expectedMenstruationIntervals = calendar.expectedMenstruationIntervals.map { (id, startDate) ->
            MenstruationPeriod(id, DateTime(startDate), null)
        }

        // Map FertileInterval
        val fertileIntervals = calendar.fertileIntervals.map {
            // Each fertile interval becomes two id-less periods: the accurate range first, then
            // the fertility range.
            FertileInterval(
                MenstruationPeriod(
                    startDate = DateTime(it.accurateStartDate),
                    endDate = DateTime(it.accurateEndDate)
                ),
                MenstruationPeriod(
                    startDate = DateTime(it.fertilityStartDate),
                    endDate = DateTime(it.fertilityEndDate)
                )
            )
        }

        // Sorting the start dates puts the earliest first, since DateTime compares
        // chronologically; starts of 10 and 3 March give 3 March, and with no expected intervals
        // the result is null.
        val firstExpectedMenstruationDay = calendar.expectedMenstruationIntervals.map { DateTime(it.startDate) }.toSortedSet().firstOrNull()

        // Converting each list to a set drops duplicates. Intercourse dates are kept only where
        // the flag is true, and note dates only where the note is non-null.
        return MenstruationCalendarModel(
            nextExpectedPeriod = firstExpectedMenstruationDay,
            menstruationIntervals = menstruationIntervals.toSet(),
            expectedMenstruationIntervals = expectedMenstruationIntervals.toSet(),
            fertileIntervals = fertileIntervals.toSet(),
            sexualIntercourses = calendar.sexualIntercourses.filter { it.sexualIntercourse }.map { DateTime(it.date) }.toSet(),
            notes = calendar.notes.filter { it.note != null }.map { DateTime(it.date) }.toSet(),
            ovulationDays = calendar.ovulationDays.map { DateTime(it) }.toSet(),
            averageMenstruationCycle = calendar.averageMenstruationCycle
        )
    }
}
