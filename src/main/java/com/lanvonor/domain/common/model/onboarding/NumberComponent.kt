/*
 * A numeric input parsed by Gson, with float bounds, an optional default and unit, and whether the
 * input may be skipped.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class NumberComponent(
    @SerializedName("min")
    val min: Float,
    @SerializedName("max")
    val max: Float,
    @SerializedName("default")
    val default: Float?,
    @SerializedName("is_skippable")
    val isSkippable: Boolean,
    @SerializedName("unit")
    val unit: String?,
)
