package com.lanvonor.domain.weight

/**
 * One measure of the board (BMI, body fat, ...), its value and unit as shown, and where a tap
 * leads.
 */
data class BodyCompositionElement(
    val bodyCompositionName: String,
    val value: String,
    val unit: String,
    val iconImageUrl: String,
    val actionType: BodyCompositionAction
)
