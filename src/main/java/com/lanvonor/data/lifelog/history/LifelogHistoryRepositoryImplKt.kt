/*
 * Converts a meal history group DTO into its domain form and parses eatDate as an ISO yyyy-MM-dd
 * date, which throws on any other format.
 */
package com.lanvonor.data.lifelog.history

import android.net.Uri

import co.jp.lanvonor.domain.lifelog.history.MealHistory
import co.jp.lanvonor.domain.lifelog.history.MealHistoryGroup
import co.jp.lanvonor.domain.lifelog.history.MealType

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal fun MealHistoryGroupDTO.toDomain() = MealHistoryGroup(
    eatDate = LocalDate.parse(this.eatDate, DateTimeFormatter.ISO_LOCAL_DATE),
    meals = this.meals.mapNotNull {
        // mapNotNull drops every meal for which MealType.from returns null, so a group can hold
        // fewer meals than its DTO, or none at all.
        MealType.from(it.mealType)?.let { mealType ->
            MealHistory(
                id = MealHistory.Id(it.id),
                mealType = mealType,
                kiloCalorie = it.kiloCalorie,
                measuredAt = it.measuredAt,
                imageUrl = it.image?.original?.url?.let { of -> Uri.parse(of) },
                hasMultipleImages = it.hasMultipleImages,
                skipped = it.skipped
            )
        }
    }
)
