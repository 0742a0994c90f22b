/*
 * The sealed base of the scenario blocks; its constructor properties map the JSON keys top_image
 * and text, and the image may be null.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

sealed class TutorialScenarioBlockDTO(
    @SerializedName("top_image") val imageDetailDTO: LegacyImageDTO.ImageDetailDTO?,
    @SerializedName("text") val text: String
) : Serializable
