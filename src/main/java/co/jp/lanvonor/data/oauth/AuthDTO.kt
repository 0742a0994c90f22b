/*
 * Gson-mapped token response that AuthorizationMapper converts into an Authorization, reading
 * expiresIn as a number of seconds.
 */
package co.jp.lanvonor.data.oauth

import com.google.gson.annotations.SerializedName

data class AuthDTO (
    @SerializedName("finc_user_id") val fincUserId: Int,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("legacy_access_token") val legacyAccessToken: String)
