/*
 * Maps one navigator entry from JSON through Gson, using the snake_case keys in @SerializedName so
 * Kotlin property names can differ from the wire names; the icon is required while the thumbnail
 * may be null.
 */
package com.lanvonor.domain.common.model.navigator

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName
import java.util.Date

data class NavigatorItemDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("icon")
    val icon: ImageType,
    @SerializedName("url")
    val url: String,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: Date,
    @SerializedName("thumbnail_image")
    val thumbnailImage: LegacyImageDTO?,
) {
    /**
     * Wraps the icon so that only its rendition under the original key is read.
     */
    data class ImageType(
        @SerializedName("original")
        val original: ImageItem
    )

    /**
     * Holds an image URL with its width and height as whole numbers taken from the JSON.
     */
    data class ImageItem(
        @SerializedName("url")
        val url: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int
    )
}
