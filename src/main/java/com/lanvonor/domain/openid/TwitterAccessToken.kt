/*
 * Holds a Twitter access token and secret, with an email that may be absent.
 */
package com.lanvonor.domain.openid

data class TwitterAccessToken(
    val token: String,
    val tokenSecret: String,
    val email: String?
)
