/*
 * Request body whose status string Gson writes under the key status.
 */
package com.lanvonor.data.gacha

import com.google.gson.annotations.SerializedName

data class RewardedInterstitialAdTransactionRequestDto(
    @SerializedName("status")
    val status: String
)
