/*
 * Banner action subtype carrying a permalink hash, deserialized by Gson.
 */
package com.lanvonor.data.promotion.banner

import com.google.gson.annotations.SerializedName

data class TryDetailActionDTO(
    @SerializedName("permalink_hash")
    val permalinkHash: String
) : PromotionBannerActionDTO()
