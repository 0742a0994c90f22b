/*
 * Pairs an access token and user ids with provider-specific AuthInfo.
 */
package com.lanvonor.domain.openid

data class OpenIdAuth(
    val id: Int,
    val accessToken: String,
    val fincUserId: Int,
    val authInfo: AuthInfo
)
