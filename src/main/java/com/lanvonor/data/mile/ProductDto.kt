/*
 * Gson maps each snake_case JSON key onto a property, giving a product's thumbnail, required
 * miles, lock state and typed text tags.
 */
package com.lanvonor.data.mile

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

data class ProductDto(
    @SerializedName("setting_code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("thumbnail_image")
    val image: ImageDto,
    @SerializedName("required_miles")
    val requiredMiles: Int,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("tags")
    val tags: List<TagDto>
) {
    data class TagDto(
        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: String
    )
}
