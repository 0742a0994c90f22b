/*
 * One nutrient of a registered food; toNutrient scales its amount by identifier.
 */
package com.lanvonor.domain.meal.myfood

data class MyFoodNutrient(
    val identifier: String,
    val name: String,
    val amount: Float,
    val unit: String,
)
