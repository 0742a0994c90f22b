/*
 * Holds only the URL string of an onboarding navigation target.
 */
package com.lanvonor.domain.aichat

data class OnboardingNavigation(
    val navigationUrl: String
)
