/*
 * Holds the meal settings; create wraps a plain Boolean in IsImageAnalysisEnabled.
 */
package com.lanvonor.domain.meal.settings

data class MealSettings(val isImageAnalysisEnabled: IsImageAnalysisEnabled) {
    companion object {
        fun create(isImageAnalysisEnabled: Boolean): MealSettings = MealSettings(IsImageAnalysisEnabled(isImageAnalysisEnabled))
    }
}
