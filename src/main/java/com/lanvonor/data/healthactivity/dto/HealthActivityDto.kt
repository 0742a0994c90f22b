/*
 * Gson binds each property to the snake_case key named in its @SerializedName, so a property can
 * be renamed without changing the JSON it reads. achievementState stays a raw string until the
 * domain mapping checks it.
 */
package com.lanvonor.data.healthactivity.dto

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

/**
 * One health activity; the action carries the detail object of its own type, others are null.
 */
data class HealthActivityDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_image")
    val iconImage: ImageDto,
    @SerializedName("action")
    val action: ActionDto,
    @SerializedName("achievement_state")
    val achievementState: String,
) {
    data class ActionDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("open_try_detail")
        val openTryDetail: OpenTryDetail?,
        @SerializedName("open_fincweb_without_auth_detail")
        val openFincWebWithoutAuthDetail: OpenFincWebWithoutAuthDetail?,
    ) {
        /**
         * Its permalink hash passes unchanged into the domain action.
         */
        data class OpenTryDetail(
            @SerializedName("permalink_hash")
            val permalinkHash: String,
        )

        /**
         * This url string is parsed into an android Uri only by the domain mapping.
         */
        data class OpenFincWebWithoutAuthDetail(
            @SerializedName("url")
            val url: String,
        )
    }
}
