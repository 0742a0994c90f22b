/*
 * Maps domain nutrient states to list row view objects, keeping the caller's index.
 */
@file:JvmName("NutrientStateGraphItemViewObjectKt")

package jp.co.lanvonor.fincapp.ui.mypage.meal.top

import com.lanvonor.domain.meal.NutrientState

fun NutrientState.toViewObject(index: Int): NutrientStateItem {
    // Smart casts in each branch pick the subtype-specific overload, so each state becomes either
    // a graph row or an unusable row.
    return when (this) {
        is NutrientState.UsableNutrientState -> toViewObject(index)
        is NutrientState.UnusableNutrientState -> toViewObject(index)
    }
}

fun NutrientState.UsableNutrientState.toViewObject(index: Int): NutrientStateGraphItemViewObject {
    // shortageRecommendText is passed as the view object's intakeRecommended field.
    return NutrientStateGraphItemViewObject(
        index,
        identifier,
        name,
        intakeCondition,
        intakeRatio,
        intakeRecommendRange,
        shortageRecommendText,
        intakeAmount,
        iconPath
    )
}

fun NutrientState.UnusableNutrientState.toViewObject(index: Int): NutrientStateUnusableItemViewObject {
    return NutrientStateUnusableItemViewObject(
        index,
        identifier,
        name,
        unusableNutrientItem.text,
        iconPath,
        unusableNutrientItem.action
    )
}
