/*
 * Holds one banner that Gson parses from JSON keys such as campaign_name; it is
 * java.io.Serializable, and its image uses the FincBanners.FincBannerImage type.
 */
package com.lanvonor.domain.common.model.newtrial

import com.lanvonor.domain.common.model.v4.FincBanners
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Banner(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("campaign_name") val campaignName: String,
    @SerializedName("image") val image: FincBanners.FincBannerImage
) : Serializable
