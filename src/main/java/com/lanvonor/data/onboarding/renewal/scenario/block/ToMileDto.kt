/*
 * A tutorial scenario block shaped like StepRecordBriefDto but without a button: required title
 * and text, plus an optional top image.
 */
package com.lanvonor.data.onboarding.renewal.scenario.block

import com.lanvonor.data.image.ImageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToMileDto(
    @SerialName("top_image")
    val topImage: ImageDto.ImageDetailsDto?,
    @SerialName("title")
    val title: String,
    @SerialName("text")
    val text: String,
) : TutorialScenarioBlockDto
