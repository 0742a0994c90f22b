/*
 * Models a serialized response holding a list of banners, each pairing a code and an image with an
 * action.
 */
package com.lanvonor.data.weight.postweight

import com.lanvonor.data.image.ImageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostWeightBannerDto(
    val banners: List<BannerDto>
) {

    @Serializable
    data class BannerDto(
        val code: String,
        val image: ImageDto,
        val action: ActionDto,
    ) {
        @Serializable
        data class ActionDto(
            val type: String,
            @SerialName("open_external_browser_without_auth_detail")
            val openExternalBrowserWithoutAuthDetail: OpenExternalBrowserWithoutAuthDetailDto?
        ) {
            @Serializable
            data class OpenExternalBrowserWithoutAuthDetailDto(
                val url: String
            )
        }

    }
}
