package com.lanvonor.domain.meal

import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchAction
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpReferer
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpType

/**
 * What tapping a nutrient row of the meal graph does.
 */
sealed class NutrientItemClickAction {
    /**
     * Opens the plan's landing page of the given type, for a nutrient the user cannot see yet.
     */
    data class OpenFincPlusLPAction(
        private val openPlusLPType: String,
        val nutrientId: String
    ) : NutrientItemClickAction() {
        val plusLpLaunchAction: PlusRebootLaunchAction.OpenLP = PlusRebootLaunchAction.OpenLP(
            PlusRebootLpType(openPlusLPType),
            PlusRebootLpReferer(REFERER)
        )

        private companion object {
            const val REFERER = "meal_graph_item"
        }
    }
}
