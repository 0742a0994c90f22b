/*
 * Models the intro block of a tutorial scenario, deserialized with kotlinx.serialization as one
 * TutorialScenarioBlockDto variant.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The image is read from the JSON key top_image, while title and text must be non-null.
 */
@Serializable
data class IntroDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    val title: String,
    val text: String,
    val button: Button?,
): TutorialScenarioBlockDto
