/*
 * Holds a minimum and maximum nutrient ratio; valid only when min is strictly below max.
 */
package com.lanvonor.domain.meal

import java.io.Serializable

data class IntakeRecommendRange(
    val minRatio: NutrientRatio,
    val maxRatio: NutrientRatio
) : Serializable {

    val isValid: Boolean = minRatio < maxRatio

}
