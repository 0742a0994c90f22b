/*
 * Gson model of an image in up to three sizes. Only the original is required, and each size gives
 * its URL and pixel dimensions.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LegacyImageDTO(
    @SerializedName("original") val original: ImageDetailDTO,
    @SerializedName("medium") val medium: ImageDetailDTO?,
    @SerializedName("small") val small: ImageDetailDTO?
) {
    /**
     * Serializable, unlike the enclosing class.
     */
    data class ImageDetailDTO(
        @SerializedName("url") val url: String,
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int
    ) : Serializable
}
