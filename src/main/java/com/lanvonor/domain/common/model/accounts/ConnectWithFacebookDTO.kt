/*
 * Nests a Facebook access token under "facebook_auth", so Gson writes an object holding
 * "access_token".
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

data class ConnectWithFacebookDTO(
    @SerializedName("facebook_auth")
    val facebookAuth: FacebookAuth
) {
    /**
     * The Kotlin name key is written under the JSON name access_token.
     */
    data class FacebookAuth(
        @SerializedName("access_token")
        val key: String
    )
}
