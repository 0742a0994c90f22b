/*
 * Classifies a URL once, at construction. HTTPS URLs on the Apple ID host become LoadUrl, URLs
 * that start with the callback address become ValidateUrl, and anything else becomes Unknown.
 */
package com.lanvonor.domain.appleSignIn

import android.net.Uri

/**
 * Helper class for determining the plan of action for a given url.
 */
data class ShouldUrlOverride(
    private val url: String
) {
    companion object {
        const val APPLE_ID_DOMAIN = "appleid.apple.com"
        const val REDIRECT_URL = "https://app.example/user_auths/auth/apple/callback"
    }

    val overrideUrlAction: OverrideUrlAction = when {
        isAppleIdUrl(url) -> LoadUrl(url)
        url.startsWith(REDIRECT_URL) -> ValidateUrl
        else -> Unknown
    }

    private fun isAppleIdUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Scheme and host compare case-insensitively, and a URL without a host fails.
        return "https".equals(uri.scheme, ignoreCase = true) &&
            APPLE_ID_DOMAIN.equals(uri.host, ignoreCase = true)
    }
}
