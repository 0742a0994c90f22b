/*
 * Derives an age in whole years from an optional yyyy-MM-dd birthday text, offering it with a
 * fallback of 20 or as null when none is stored.
 */
package com.lanvonor.domain.personaldata

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

data class PersonalData(
    val sex: com.lanvonor.domain.common.model.Sex,
    private val birthDayText: String?,
) {
    val ageOrDefault: Int
        get() = convertBirthDayToAge(defaultAge = DEFAULT_AGE)
    val ageOrNull: Int?
        get() = convertBirthDayToAge()

    private fun convertBirthDayToAge(): Int? {
        // -1 marks a missing birthday; the when turns it into null.
        val age = convertBirthDayToAge(defaultAge = -1)
        return when (age) {
            -1 -> {
                null
            }
            else -> age
        }
    }

    private fun convertBirthDayToAge(defaultAge: Int): Int {
        return birthDayText?.let { text ->
            val birthDay = LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val today = LocalDate.now()
            // Counts completed years only; malformed text throws instead of using the default.
            val period = ChronoUnit.YEARS.between(birthDay, today)
            period.toInt()
        } ?: defaultAge
    }

    companion object {
        private const val DEFAULT_AGE = 20
    }
}
