/*
 * Wraps a single screen pattern string that Gson reads from the screen_pattern key.
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class AppTopDTO(
    @SerializedName("screen_pattern")
    val screenPattern: String,

)
