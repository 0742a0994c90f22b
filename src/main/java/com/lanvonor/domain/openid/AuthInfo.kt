/*
 * Per-provider sign-in details; each variant's name falls back to a fixed label when its value is
 * null.
 */
package com.lanvonor.domain.openid

sealed class AuthInfo {
    data class Twitter(val email: String?) : AuthInfo() {
        override val name: String
            get() = email ?: "twitter"
    }

    data class Line(private val lineName: String?) : AuthInfo() {
        override val name: String
            get() = lineName ?: "line"
    }

    abstract val name: String
}
