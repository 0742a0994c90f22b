/*
 * Wraps a raw refresh token string in its own type.
 */
package co.jp.lanvonor.data.oauth

data class FincRefreshToken(val rawValue: String)
