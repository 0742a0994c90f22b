/*
 * Null-safe checks on an optional MenstruationPeriod, where a null period is treated as having no
 * period.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Example: start Jan 1 and date Jan 25 give 24 whole days, so true; a date before the start gives
 * a negative count, so false.
 */
fun MenstruationPeriod?.isOutOfMaxPeriod(date: DateTime): Boolean {
    return this == null || Days.daysBetween(
        this.startDate,
        date
    ).days >= MenstruationPeriod.MAX_PERIOD_DAYS
}

fun MenstruationPeriod?.hasInterval(): Boolean {
    return this?.endDate != null
}

fun MenstruationPeriod?.isStartDate(date: DateTime): Boolean {
    return this?.startDate?.let { startDate ->
        startDate.year() == date.year()
                && startDate.monthOfYear() == date.monthOfYear()
                && startDate.dayOfMonth() == date.dayOfMonth()
    } ?: false
}
