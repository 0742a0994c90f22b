/*
 * A nutrient's identifier, name and unit, with a value that defaults to zero.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoodNutritionItem(
    val identifier: String,
    val name: String,
    val unit: String,
    val value: Float = 0f,
)
