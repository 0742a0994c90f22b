/*
 * Holds a notification's text; createEmpty gives one with empty text.
 */
package com.lanvonor.domain.meal.advice

data class MealAdviceNotification(
    val text: String
) {
    companion object {
        fun createEmpty() = MealAdviceNotification(
            text = ""
        )
    }
}
