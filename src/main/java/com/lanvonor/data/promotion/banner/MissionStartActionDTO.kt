/*
 * Payload of the mission-start banner action, holding only its signature string.
 */
package com.lanvonor.data.promotion.banner

import com.google.gson.annotations.SerializedName

data class MissionStartActionDTO(
        @SerializedName("signature") val signature: String
) : PromotionBannerActionDTO()
