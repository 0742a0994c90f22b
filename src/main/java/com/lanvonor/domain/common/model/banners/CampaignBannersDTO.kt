/*
 * Gson-mapped model of a campaign banner set: a key plus a list of banners, each with an id,
 * campaign name, url and image.
 */
package com.lanvonor.domain.common.model.banners

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class CampaignBannersDTO(
    @SerializedName("key")
    val key: String,
    @SerializedName("banners")
    val banners: List<BannerDTO>
) {
    /**
     * Nested, so each banner is read only as part of its enclosing set.
     */
    data class BannerDTO(
        @SerializedName("id")
        val id: Int,
        @SerializedName("campaign_name")
        val campaignName: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("image")
        val image: LegacyImageDTO
    )
}
