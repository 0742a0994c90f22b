/*
 * Holds one tutorial scenario block that kotlinx.serialization maps from the JSON keys top_image,
 * title, text and button; the image and the button may be null.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implementing TutorialScenarioBlockDto lets this class be used wherever a scenario block is
 * expected.
 */
@Serializable
data class ToOptionalServiceDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    @SerialName("title")
    val title: String,
    @SerialName("text")
    val text: String,
    @SerialName("button")
    val button: Button?,
) : TutorialScenarioBlockDto
