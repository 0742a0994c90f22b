/*
 * Defines the JSON shape of one mileage activity for Gson. Each property reads the snake_case key
 * named in its SerializedName annotation, and the nested classes mirror the nested JSON objects.
 * An activity holds display text, an icon, a reward amount and one action, whose optional detail
 * objects each carry a single string.
 */
package com.lanvonor.data.mile

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

/**
 * The properties are declared non-null, but Gson sets fields by reflection without Kotlin's null
 * checks. A missing key can therefore still leave null here at runtime.
 */
data class MileageActivityDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon_image")
    val iconImage: ImageDto,
    @SerializedName("action")
    val action: ActionDto,
    @SerializedName("achievement_state")
    val achievementState: String,
    @SerializedName("reward_mile_amount")
    val rewardMileAmount: Int,
) {
    /**
     * The action type is kept as a raw string. The five detail properties are nullable, so a
     * response may leave out any of them.
     */
    data class ActionDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("open_try_detail")
        val openTryDetail: OpenTryDetail?,
        @SerializedName("attend_program_detail")
        val attendProgramDetail: AttendProgramDetail?,
        @SerializedName("open_external_browser_without_auth_detail")
        val openExternalBrowserWithoutAuthDetail: OpenExternalBrowserWithoutAuthDetail?,
        @SerializedName("open_fincweb_without_auth_detail")
        val openFincWebWithoutAuthDetail: OpenFincWebWithoutAuthDetail?,
        @SerializedName("show_finc_webview_with_auth_detail")
        val showFincWebviewWithAuthDetail: ShowFincWebviewWithAuthDetail?,
    ) {
        data class OpenTryDetail(
            @SerializedName("permalink_hash")
            val permalinkHash: String,
        )

        data class AttendProgramDetail(
            @SerializedName("unique_key")
            val uniqueKey: String,
        )

        /**
         * This class and the next two share a single url field. They stay distinct types, each
         * bound to its own JSON key in ActionDto.
         */
        data class OpenExternalBrowserWithoutAuthDetail(
            @SerializedName("url")
            val url: String,
        )

        data class OpenFincWebWithoutAuthDetail(
            @SerializedName("url")
            val url: String,
        )

        data class ShowFincWebviewWithAuthDetail(
            @SerializedName("url")
            val url: String,
        )
    }
}
