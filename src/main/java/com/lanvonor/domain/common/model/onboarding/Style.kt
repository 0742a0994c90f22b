/*
 * Gson model of an option's colors, each a nullable string read from its own snake_case JSON
 * field.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class Style(
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("border_color")
    val borderColor : String?,
    @SerializedName("text_color")
    val textColor: String?
)
