/*
 * A separate TutorialScenarioBlockDto type with the same fields as ClosingDto: optional top image,
 * title, text and optional button.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GachaTopDto(
    @SerialName("top_image") val topImage: ImageDto.ImageDetailsDto?,
    val title: String,
    val text: String,
    val button: Button?
) : TutorialScenarioBlockDto
