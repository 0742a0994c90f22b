/*
 * Pairs an ad code with a purchase result code for Gson serialization.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class DidInAppPurchaseParameter(
    @SerializedName("ad_code") val adCode: String,
    @SerializedName("result_code") val resultCode: String
)
