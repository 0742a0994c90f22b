package com.lanvonor.domain.meal.advice

/**
 * "Was this helpful?" with one positive and one negative answer.
 */
data class MealAdviceFeedback(
    val imageSourceUrl: String,
    val title: String,
    val positiveOption: MealAdviceFeedbackOption.Positive,
    val negativeOption: MealAdviceFeedbackOption.Negative
)
