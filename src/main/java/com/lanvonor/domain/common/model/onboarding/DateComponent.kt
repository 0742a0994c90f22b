/*
 * Holds the Gson-mapped bounds and an optional default for a date input, all kept as strings.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Only default is nullable; min, max and isSkippable must always be given.
 */
data class DateComponent constructor(
    @SerializedName("min") val min: String,
    @SerializedName("max") val max: String,
    @SerializedName("default") val default: String?,
    @SerializedName("is_skippable") val isSkippable: Boolean
)
