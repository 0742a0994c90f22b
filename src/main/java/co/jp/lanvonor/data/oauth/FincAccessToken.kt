/*
 * Wraps a raw access token string in its own type.
 */
package co.jp.lanvonor.data.oauth

data class FincAccessToken(val rawValue: String)
