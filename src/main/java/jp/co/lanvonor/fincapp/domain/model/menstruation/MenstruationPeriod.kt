/*
 * Start and optional end of one period, plus the day limit isOutOfMaxPeriod compares against.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

import java.io.Serializable

import org.joda.time.DateTime

data class MenstruationPeriod(
    val id: Int? = null,
    val startDate: DateTime,
    val endDate: DateTime?
) : Serializable {
    companion object {
        val MAX_PERIOD_DAYS = 24
    }
}
