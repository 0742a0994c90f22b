/*
 * Gson-mapped authorization response holding ids, an access token, nested auth data and an
 * optional anonymous credential.
 */
package co.jp.lanvonor.data.oauth

import com.google.gson.annotations.SerializedName

class FincAuthData(
    @SerializedName("id") val id: Int,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("finc_user_id") val fincUserId: Int,
    @SerializedName("auth") val auth: AuthDTO,
    @SerializedName("anonymous_credential") val anonymousCredential: String?,
)
