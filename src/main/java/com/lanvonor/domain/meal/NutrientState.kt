package com.lanvonor.domain.meal

/**
 * How much of one nutrient was eaten against its recommended range. Unusable when the user's plan
 * does not include it; the item then says how to unlock it.
 */
sealed class NutrientState {
    abstract val identifier: String
    abstract val name: String
    abstract val iconPath: String

    data class UsableNutrientState(
        override val identifier: String,
        override val name: String,
        val intakeCondition: IntakeCondition,
        val intakeRatio: NutrientRatio,
        val intakeRecommendRange: IntakeRecommendRange,
        val shortageRecommendText: String,
        val intakeAmount: String,
        override val iconPath: String
    ) : NutrientState()

    data class UnusableNutrientState(
        override val identifier: String,
        override val name: String,
        override val iconPath: String,
        val unusableNutrientItem: UnusableNutrientItem
    ) : NutrientState()
}
