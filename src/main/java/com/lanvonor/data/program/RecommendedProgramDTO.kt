/*
 * Describes a recommended program's banner content (title, heading, description, text style,
 * banner image), with that program's full ProgramSummaryDTO nested under summary.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class RecommendedProgramDTO(
    @SerializedName("title") val title: String,
    @SerializedName("heading") val heading: String,
    @SerializedName("banner_image") val bannerImage: LegacyImageDTO,
    @SerializedName("description") val description: String,
    @SerializedName("text_style") val textStyle: String,
    @SerializedName("summary") val summary: ProgramSummaryDTO,
)
