/*
 * Carries the string fields reported when an account upgrade ends, named in snake_case for Gson.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

/**
 * All four values are non-null strings, so callers must supply each one.
 */
data class DidAccountUpgradeParameter(
    @SerializedName("account_type") val accountType: String,
    @SerializedName("result_code") val resultCode: String,
    @SerializedName("start_type") val startType: String,
    @SerializedName("ad_code") val adCode: String
)
