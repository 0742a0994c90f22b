package com.lanvonor.domain.meal.advice

import java.time.LocalDate

/**
 * The advice for one day: a notification line and the content behind it.
 */
data class MealAdvice(
    val adviceId: Long,
    val date: LocalDate,
    val notification: MealAdviceNotification,
    val content: MealAdviceContent?
) {
    companion object {
        /**
         * A day without advice: no id, an empty notification and no content.
         */
        fun createEmpty(date: LocalDate) = MealAdvice(
            adviceId = 0L,
            date = date,
            notification = MealAdviceNotification.createEmpty(),
            content = null
        )
    }
}
