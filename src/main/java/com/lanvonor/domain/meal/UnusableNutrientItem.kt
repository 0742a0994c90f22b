/*
 * Text shown for an unusable nutrient, paired with its tap action.
 */
package com.lanvonor.domain.meal

data class UnusableNutrientItem(
    val text: String,
    val action: UnusableNutrientItemAction
)
