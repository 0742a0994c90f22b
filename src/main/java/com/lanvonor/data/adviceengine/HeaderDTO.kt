/*
 * A Gson-mapped header with text, a colour string and an is_over_image flag; both side items are
 * nullable and may be absent.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class HeaderDTO(
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("is_over_image")
    val isOverImage: Boolean,
    @SerializedName("right_item")
    val rightItem: RightItemDTO?,
    @SerializedName("left_item")
    val leftItem: LeftItemDTO?
)
