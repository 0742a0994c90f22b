/*
 * Describes one navigator filter read from JSON: its code, name, new flag and artwork. The artwork
 * nests from image to active or inactive, then original, ending in a URL with width and height.
 */
package com.lanvonor.domain.common.model.navigator

import com.google.gson.annotations.SerializedName

data class NavigatorFilterDTO (
    @SerializedName("code")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("image")
    val image: Image,

    @SerializedName("is_new")
    val isNew: Boolean
) {
    /**
     * Holds one picture for each state, so the caller picks one by the filter's state.
     */
    data class Image (
        @SerializedName("active")
        val active: ImageType,

        @SerializedName("inactive")
        val inactive: ImageType
    )

    data class ImageType (
        @SerializedName("original")
        val original: ImageItem
    )

    data class ImageItem (
        @SerializedName("url")
        val url: String,

        @SerializedName("width")
        val width: Int,

        @SerializedName("height")
        val height: Int
    )
}
