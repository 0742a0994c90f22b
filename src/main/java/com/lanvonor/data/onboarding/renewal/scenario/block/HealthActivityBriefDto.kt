/*
 * Holds one tutorial scenario block decoded by kotlinx.serialization, with an optional top image
 * and button around a required title and text.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its fields match IntroDto, so only the Kotlin type tells these two blocks apart.
 */
@Serializable
data class HealthActivityBriefDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    val title: String,
    val text: String,
    val button: Button?,
): TutorialScenarioBlockDto
