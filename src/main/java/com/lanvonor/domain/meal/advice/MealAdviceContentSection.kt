/*
 * A titled advice section, headed by an image and holding its panels.
 */
package com.lanvonor.domain.meal.advice

data class MealAdviceContentSection(
    val imageSourceUrl: String,
    val title: String,
    val panels: List<MealAdviceContentSectionPanel>
)
