package com.lanvonor.domain.meal.advice

/**
 * One block of a section: text, a row of images, or a kind this app does not know.
 */
sealed class MealAdviceContentSectionPanel {
    data class TextPanel(val text: String) : MealAdviceContentSectionPanel()
    data class HorizontalImagesPanel(val images: List<MealAdviceContentHorizontalImage>) : MealAdviceContentSectionPanel()
    object UnKnown : MealAdviceContentSectionPanel()
}
