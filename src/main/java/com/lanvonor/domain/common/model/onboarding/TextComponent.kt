/*
 * Gson-mapped settings for a text input: integer min and max, an optional default, and placeholder
 * and header text.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class TextComponent(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
    @SerializedName("default") val default: String?,
    @SerializedName("placeholder_text") val placeholderText: String,
    @SerializedName("header_text") val headerText: String
)
