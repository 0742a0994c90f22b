/*
 * A dialog with a message and an image; the key top_image maps to a whole LegacyImageDTO, not the
 * ImageDetailDTO used by the scenario blocks.
 */
package com.lanvonor.domain.common.model.onboarding

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TutorialDialogDTO(
    @SerializedName("message") val text: String,
    @SerializedName("top_image") val image: LegacyImageDTO
) : Serializable
