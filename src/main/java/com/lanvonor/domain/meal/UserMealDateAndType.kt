/*
 * Identifies a meal by its day and type, as one Serializable value.
 */
package com.lanvonor.domain.meal

import java.io.Serializable
import java.time.LocalDate

data class UserMealDateAndType(
    val date: LocalDate,
    val mealType: UserMeal.Type
) : Serializable
