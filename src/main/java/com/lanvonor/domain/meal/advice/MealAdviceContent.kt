/*
 * One day's advice body: a summary, its sections and the feedback prompt.
 */
package com.lanvonor.domain.meal.advice

data class MealAdviceContent(
    val contentId: Long,
    val summary: MealAdviceContentSummary,
    val sections: List<MealAdviceContentSection>,
    val feedback: MealAdviceFeedback
)
