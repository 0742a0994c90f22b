/*
 * Action data for the try detail type, read from permalink_hash.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class TryDetailActionDataDTO(
    @SerializedName("permalink_hash") val permalinkHash: String,
) : PromotionContentActionDTO()
