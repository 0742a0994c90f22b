/*
 * Converts one day of network menstruation data into the domain daily model, section by section.
 * Each optional section (current period, previous period, intercourse, note, temperature) maps to
 * null when it is absent and otherwise becomes its domain type with dates turned into Joda
 * DateTime. The mapper holds no state, and its result has the same five sections.
 */
package jp.co.lanvonor.fincapp.domain.network

import co.jp.lanvonor.domain.menstruation.FincMenstruationDailyData

import io.reactivex.functions.Function

import jp.co.lanvonor.fincapp.domain.model.menstruation.BodyTemperature
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationDailyData
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationNotesData
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationPeriod
import jp.co.lanvonor.fincapp.domain.model.menstruation.SexualIntercourse

import org.joda.time.DateTime

class MenstruationDailyDataMapper : Function<FincMenstruationDailyData, MenstruationDailyData> {
    override fun apply(dailyData: FincMenstruationDailyData): MenstruationDailyData {

        // The current period keeps its id; a null end date stays null, so a period still in
        // progress is kept rather than dropped.
        val menstruationPeriodData = dailyData.menstruationPeriod?.let {
            MenstruationPeriod(
                id = it.id,
                startDate = DateTime(it.startDate),
                endDate = it.endDate?.let { endDate -> DateTime(endDate) }
            )
        }

        // The previous period is mapped exactly like the current one, with the same handling of a
        // null end date.
        val previousMenstruationPeriodData = dailyData.previousMenstruationPeriod?.let {
            MenstruationPeriod(
                id = it.id,
                startDate = DateTime(it.startDate),
                endDate = it.endDate?.let { endDate -> DateTime(endDate) }
            )
        }

        val sexualIntercourseData = dailyData.sexualIntercourse?.let {
            SexualIntercourse(
                date = DateTime(it.date),
                sexualIntercourse = it.sexualIntercourse
            )
        }

        // The note text is copied unchanged, so a present entry with a null note still produces
        // notes data here.
        val notesData = dailyData.dailyNote?.let {
            MenstruationNotesData(
                date = DateTime(it.date),
                notes = it.note
            )
        }

        // The temperature value is passed through unconverted; only its date becomes a DateTime.
        val temperatureData = dailyData.temperature?.let {
            BodyTemperature(
                date = DateTime(it.date),
                temperature = it.temperature
            )
        }

        return MenstruationDailyData(
            menstruationPeriod = menstruationPeriodData,
            previousMenstruationPeriod = previousMenstruationPeriodData,
            sexualIntercourse = sexualIntercourseData,
            note = notesData,
            bodyTemperature = temperatureData
        )
    }
}
