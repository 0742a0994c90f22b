/*
 * Gson-mapped shape of one rank from the server, binding JSON keys via SerializedName and reusing
 * ImageDto for the icon.
 */
package com.lanvonor.data.rank.dto

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

data class RankDto(
    @SerializedName("code") val code: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("icon_image") val iconImage: ImageDto,
    @SerializedName("is_highest_rank") val isHighestRank: Boolean
)
