/*
 * Three image URLs read from keys original, medium and small; any of them may be null.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class ImageUrlDTO(
    @SerializedName("original")
    val originalUrl: String?,
    @SerializedName("medium")
    val mediumUrl: String?,
    @SerializedName("small")
    val smallUrl: String?,
)
