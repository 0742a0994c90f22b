/*
 * Wraps the "normal" JSON entry, giving VideoDTO's data field its VideoUrlDTO.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class VideoDataDTO(
    @SerializedName("normal")
    val normal: VideoUrlDTO
)
