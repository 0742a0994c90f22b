/*
 * Gson model carrying one navigation URL read from "navigation_url".
 */
package com.lanvonor.domain.common.model.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingNavigationDTO(
    @SerializedName("navigation_url")
    val navigationUrl : String
)
