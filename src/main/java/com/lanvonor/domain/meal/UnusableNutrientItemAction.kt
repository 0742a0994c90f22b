package com.lanvonor.domain.meal

/**
 * What tapping a locked nutrient does: open the plan's landing page, or nothing.
 */
sealed class UnusableNutrientItemAction {
    data class OpenFincPlusLP(val openPlusLPType: String) : UnusableNutrientItemAction()
    object Unknown : UnusableNutrientItemAction()
}
