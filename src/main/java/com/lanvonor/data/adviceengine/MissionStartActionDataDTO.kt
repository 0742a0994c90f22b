/*
 * A promotion action payload that carries only a signature string.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class MissionStartActionDataDTO(
    @SerializedName("signature")
    val signature: String
) : PromotionContentActionDTO()
