/*
 * Describes the JSON shape of a banner list that Gson fills through the SerializedName keys, where
 * each banner pairs a code and an ImageDto with an action. The action holds a type string plus
 * three nullable detail objects, and nothing here ties the type value to which detail is present,
 * so readers must null-check each one.
 */
package com.lanvonor.data.hometop.dto

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

data class HomeBelowBannersDto(
    @SerializedName("banners")
    val homeBelowBanners: List<HomeBelowBannerDTO>
) {
    data class HomeBelowBannerDTO(
        @SerializedName("code")
        val code: String,
        @SerializedName("image")
        val image: ImageDto,
        @SerializedName("action")
        val action: ActionDto
    )

    /**
     * Gson sets fields by reflection, so a detail missing from the JSON stays null, and the
     * non-null url or uniqueKey can also end up null when its key is absent.
     */
    data class ActionDto(
        @SerializedName("type")
        val type: String,
        @SerializedName("open_external_browser_without_auth_detail")
        val openExternalBrowserWithoutAuthDetail: OpenExternalBrowserWithoutAuthDetail?,
        @SerializedName("show_finc_webview_with_auth_detail")
        val showFincWebviewWithAuthDetail: ShowFincWebviewWithAuthDetail?,
        @SerializedName("transition_mission_program_detail_detail")
        val transitionMissionProgramDetail: TransitionMissionProgramDetail?,
    ) {
        data class OpenExternalBrowserWithoutAuthDetail(
            @SerializedName("url")
            val url: String
        )

        data class ShowFincWebviewWithAuthDetail(
            @SerializedName("url")
            val url: String
        )

        data class TransitionMissionProgramDetail(
            @SerializedName("unique_key")
            val uniqueKey: String
        )
    }
}
