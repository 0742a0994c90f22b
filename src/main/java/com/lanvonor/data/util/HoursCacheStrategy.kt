/*
 * Cache strategy that keeps an entry valid for a set number of hours after creation. Both instants
 * are converted to local date-times in the system default zone before they are compared.
 */
package com.lanvonor.data.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class HoursCacheStrategy(
    private val hours: Long
) : CacheStrategy {

    override fun isValid(creationInstant: Instant): Boolean {
        val currentInstant = Instant.now()

        // A creation instant in the future makes the entry invalid.
        if (currentInstant.isBefore(creationInstant)) return false

        val currentZonedDateTime =
            LocalDateTime.ofInstant(currentInstant, ZoneId.systemDefault())
        val creationZonedDateTime =
            LocalDateTime.ofInstant(creationInstant, ZoneId.systemDefault())

        // The check is strict. With hours = 3 and creation at 10:00, 12:59 is valid and 13:00 is
        // expired.
        return currentZonedDateTime.isBefore(creationZonedDateTime.plusHours(hours))
    }
}
