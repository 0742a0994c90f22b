/*
 * Authorization state: either a bare legacy token string or a full Authorization.
 */
package co.jp.lanvonor.data.oauth

sealed class AuthInfo {
    data class Legacy(val token: String): AuthInfo()
    data class New(val auth: Authorization): AuthInfo()
}
