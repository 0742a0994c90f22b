/*
 * Maps a JSON banner list for Gson, where each banner has a code, an ImageDto and an action made
 * of a type string and an optional data object.
 */
package com.lanvonor.data.hometop.dto

import com.lanvonor.data.image.ImageDto
import com.google.gson.annotations.SerializedName

data class HomeTopBannersDto(
    @SerializedName("banners")
    val homeTopBanners: List<HomeTopBannerDTO>
) {
    data class HomeTopBannerDTO(
        @SerializedName("code")
        val code: String,
        @SerializedName("image")
        val image: ImageDto,
        @SerializedName("action")
        val action: HomeTopBannerActionDTO,
    )

    data class HomeTopBannerActionDTO(
        @SerializedName("type")
        val type: String,
        @SerializedName("data")
        val data: ActionDataDTO?
    ) {
        /**
         * Every field is nullable, and Gson leaves keys missing from the JSON as null, so this one
         * shape can carry a permalink hash, either Long id or a url, whichever the action
         * supplies.
         */
        data class ActionDataDTO(
            @SerializedName("try_detail_permalink_hash")
            val tryDetailPermalinkHash: String?,
            @SerializedName("finc_mall_article_id")
            val fincMallArticleId: Long?,
            @SerializedName("finc_mall_product_id")
            val fincMallProductId: Long?,
            @SerializedName("url")
            val url: String?
        )
    }
}
