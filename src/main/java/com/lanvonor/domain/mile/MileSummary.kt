package com.lanvonor.domain.mile

import java.time.LocalDate

/**
 * The user's mile balance and the miles that will expire, by date.
 */
data class MileSummary(
    val balance: Int,
    val expiringMiles: List<ExpiringMile>
) {
    data class ExpiringMile(
        val expiringDate: LocalDate,
        val amount: Int
    )
}
