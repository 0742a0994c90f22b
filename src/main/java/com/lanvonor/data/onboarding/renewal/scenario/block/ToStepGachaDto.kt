/*
 * Holds a scenario block with the same fields and JSON keys as ToOptionalServiceDto; title and
 * text must be non-null strings.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implementing TutorialScenarioBlockDto lets this block sit beside the other scenario block types.
 */
@Serializable
data class ToStepGachaDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    @SerialName("title")
    val title: String,
    @SerialName("text")
    val text: String,
    @SerialName("button")
    val button: Button?,
) : TutorialScenarioBlockDto
