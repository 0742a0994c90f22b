/*
 * Labels today's phase from known period and fertile intervals, checking menstruation first, then
 * the optimal fertile window, then the normal one, and falling back to DEFAULT. Each string value
 * gives a lowercase key for the enum.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import org.joda.time.LocalDate

enum class MenstruationPeriodType(val value: String) {
    MENSTRUATION("menstruation"),
    FERTILE("fertile"),
    MOST_FERTILE("most_fertile"),
    DEFAULT("default");

    companion object {
        fun findMenstruationPeriodType(
            menstruationIntervals: Set<MenstruationPeriod>,
            fertileIntervals: Set<FertileInterval>
        ): MenstruationPeriodType {
            // Today's date in the default time zone; comparisons use LocalDate, so the time of day
            // of each interval is dropped.
            val currentDate = LocalDate()

            // Both ends are inclusive and a null end leaves the interval open; for example, start
            // Mar 1 and end Mar 5 match on Mar 5 but not Mar 6.
            val menstruationPeriod =
                menstruationIntervals.firstOrNull { interval ->
                    val start = interval.startDate.toLocalDate()
                    val end = interval.endDate.let { it?.toLocalDate() }
                    (start.isBefore(currentDate) || start == currentDate) &&
                            (end == null || (end.isAfter(currentDate) || end == currentDate))
                }
            if (menstruationPeriod != null) {
                return MENSTRUATION
            }

            // Reached only when no period covers today, so a day inside both a period and a
            // fertile window is reported as MENSTRUATION.
            val mostFertileInterval =
                fertileIntervals.firstOrNull { interval ->
                    val start = interval.optimalFertileInterval.startDate.toLocalDate()
                    val end = interval.optimalFertileInterval.endDate.let { it?.toLocalDate() }
                    (start.isBefore(currentDate) || start == currentDate) &&
                            (end == null || (end.isAfter(currentDate) || end == currentDate))
                }
            if (mostFertileInterval != null) {
                return MOST_FERTILE
            }

            val fertileInterval =
                fertileIntervals.firstOrNull { interval ->
                    val start = interval.normalFertileInterval.startDate.toLocalDate()
                    val end = interval.normalFertileInterval.endDate.let { it?.toLocalDate() }
                    (start.isBefore(currentDate) || start == currentDate) &&
                            (end == null || (end.isAfter(currentDate) || end == currentDate))
                }
            if (fertileInterval != null) {
                return FERTILE
            }
            return DEFAULT
        }
    }
}
