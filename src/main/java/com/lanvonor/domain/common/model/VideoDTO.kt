/*
 * Gson reads a video's duration, its playback URL data and its thumbnail from JSON keys of the
 * same names, building the nested DTOs in one pass.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class VideoDTO(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("data")
    val data: VideoDataDTO,
    @SerializedName("thumbnail")
    val thumbnail: LegacyImageDTO
)
