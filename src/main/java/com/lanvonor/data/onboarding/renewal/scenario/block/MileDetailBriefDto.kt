/*
 * Carries one tutorial scenario block parsed from JSON: a top image that may be null, a title,
 * text and a button that may be null.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import com.lanvonor.data.onboarding.renewal.Button
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs both title and text as strings, since neither has a default value.
 */
@Serializable
data class MileDetailBriefDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    @SerialName("title")
    val title: String,
    @SerialName("text")
    val text: String,
    @SerialName("button")
    val button: Button?
) : TutorialScenarioBlockDto
