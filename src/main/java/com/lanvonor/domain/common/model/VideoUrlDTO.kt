/*
 * Holds one video URL with its width and height, read by Gson from matching keys.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class VideoUrlDTO(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)
