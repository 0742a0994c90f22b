/*
 * Holds share data parsed from JSON by Gson. Every field is nullable, so callers must check each
 * one for null before use.
 */
package com.lanvonor.domain.common.model

import com.lanvonor.domain.common.model.v4.FincBanners
import com.google.gson.annotations.SerializedName

data class ShareContent(
    @SerializedName("share_description")
    val shareDescription: String?,
    @SerializedName("shared_message")
    val sharedMessage: String?,
    @SerializedName("share_image")
    val shareImage: String?,
    @SerializedName("share_params")
    val shareParams: String?,
    @SerializedName("shared_url")
    val sharedUrl: String?,
    @SerializedName("banner")
    val shareBanner: FincBanners.FincBanner?
)
