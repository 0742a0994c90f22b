/*
 * Cache strategy that keeps an entry valid until a set number of days have passed since it was
 * created, counted on local time in the system zone.
 */
package com.lanvonor.data.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DaysCacheStrategy(
    private val days: Long
) : CacheStrategy {

    override fun isValid(creationInstant: Instant): Boolean {
        val currentInstant = Instant.now()

        // A creation time later than now counts as invalid rather than fresh.
        if (currentInstant.isBefore(creationInstant)) return false

        val creationZonedDateTime =
            LocalDateTime.ofInstant(currentInstant, ZoneId.systemDefault())
        val currentZonedDateTime =
            LocalDateTime.ofInstant(creationInstant, ZoneId.systemDefault())

        // Compares now against creation plus days. With days = 2 and creation on Monday at 10:00,
        // Wednesday 09:59 is valid and Wednesday 10:00 is not, because the check is strict.
        return creationZonedDateTime.isBefore(currentZonedDateTime.plusDays(days))
    }
}
