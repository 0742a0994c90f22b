package com.lanvonor.domain.lifelog

import java.time.LocalDate

/**
 * The step count the user last saw, and on which day; NotFound before the first time.
 */
sealed class LifeLogPointNotificationHistory {
    data class Step(val lastStep: Int, val lastOpenDate: LocalDate) : LifeLogPointNotificationHistory()
    object NotFound : LifeLogPointNotificationHistory()
}
