/*
 * Gson model wrapping one string serialized under "string_value".
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class RequestParameter(
    @SerializedName("string_value")
    val stringValue : String
)
