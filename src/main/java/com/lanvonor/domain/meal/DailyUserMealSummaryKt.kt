/*
 * Builds a daily summary from a list of meals, picking one meal for each type.
 */
@file:JvmName("DailyUserMealSummaryKt")

package com.lanvonor.domain.meal

import java.time.LocalDate

/**
 * find keeps the first meal of each type, so later duplicates are ignored. A type with no meal
 * gets one built by UserMeal.create with today's system-zone date.
 */
fun List<UserMeal>.toDailyUserMeal() = DailyUserMealSummary(
    breakfast = find { UserMeal.Type.BREAKFAST == it.mealType } ?: UserMeal.create(LocalDate.now(), mealType = UserMeal.Type.BREAKFAST),
    lunch = find { UserMeal.Type.LUNCH == it.mealType } ?: UserMeal.create(LocalDate.now(), mealType = UserMeal.Type.LUNCH),
    dinner = find { UserMeal.Type.DINNER == it.mealType } ?: UserMeal.create(LocalDate.now(), mealType = UserMeal.Type.DINNER),
    snack = find { UserMeal.Type.SNACK == it.mealType } ?: UserMeal.create(LocalDate.now(), mealType = UserMeal.Type.SNACK),
)
