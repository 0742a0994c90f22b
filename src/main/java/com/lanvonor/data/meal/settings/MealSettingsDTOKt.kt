/*
 * Converts meal settings between the domain model and the Gson DTO; the domain flag is unwrapped
 * through its value property.
 */
@file:JvmName("MealSettingsDTOKt")

package com.lanvonor.data.meal.settings

import com.lanvonor.domain.meal.settings.MealSettings

fun MealSettings.toDto(): MealSettingsDTO {
    return MealSettingsDTO(isImageAnalysisEnabled.value)
}

fun MealSettingsDTO.toMealSettings(): MealSettings {
    return MealSettings.create(isImageAnalysisEnabled)
}
