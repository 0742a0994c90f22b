/*
 * The summary line of an advice content, as plain text.
 */
package com.lanvonor.domain.meal.advice

data class MealAdviceContentSummary(val text: String)
