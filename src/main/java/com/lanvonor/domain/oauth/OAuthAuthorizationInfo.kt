/*
 * Holds the OAuth client ID and scope; redirectURL prefixes the client ID with "finc-".
 */
package com.lanvonor.domain.oauth

data class OAuthAuthorizationInfo(
    val clientID: String,
    val scope: String
) {
    val redirectURL: String
        get() = "finc-$clientID"
}
