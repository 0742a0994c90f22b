/*
 * Payload of the external-browser banner action, read from the action's data object; with_auth
 * becomes isWithAuth.
 */
package com.lanvonor.data.promotion.banner

import com.google.gson.annotations.SerializedName

data class ExternalBrowserActionDTO(
        @SerializedName("url") val url: String,
        @SerializedName("with_auth") val isWithAuth: Boolean
) : PromotionBannerActionDTO()
