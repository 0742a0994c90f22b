/*
 * Access-token data with its type, lifetime, scope and creation time in epoch seconds.
 */
package com.lanvonor.domain.auth

data class OnetimeToken(
    val accessToken: String,
    val tokenType: String,
    val expiresIn: Int,
    val scope: String,
    val createdAtEpochSeconds: Long
)
