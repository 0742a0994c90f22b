/*
 * Describes an image as a required original plus optional medium and small variants, each giving a
 * URL and its width and height.
 */
package com.lanvonor.data.image

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The JSON keys equal the property names, so Gson and kotlinx serialization read the same fields;
 * the null defaults let kotlinx accept a missing medium or small.
 */
@Serializable
data class ImageDto(
    @SerializedName("original")
    val original: ImageDetailsDto,
    @SerializedName("medium")
    val medium: ImageDetailsDto? = null,
    @SerializedName("small")
    val small: ImageDetailsDto? = null,
) {
    @Serializable
    data class ImageDetailsDto(
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
    )
}
