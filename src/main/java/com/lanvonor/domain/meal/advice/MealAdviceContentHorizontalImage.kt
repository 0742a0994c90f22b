/*
 * An image in a horizontal row, with its title and tap action.
 */
package com.lanvonor.domain.meal.advice

data class MealAdviceContentHorizontalImage(
    val sourceUrl: String,
    val title: String,
    val actionType: MealAdviceHorizontalImageActionType
)
