/*
 * Carries the redirect URL that requestRedirect places in its redirect event.
 */
package com.lanvonor.domain.oauth

class OAuthAuthorizationRedirectInfo(
    val redirectURL: String
)
