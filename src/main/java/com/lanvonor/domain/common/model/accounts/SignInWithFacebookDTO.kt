/*
 * Gson-mapped body that nests a Facebook user id and access token under the "facebook_auth" key.
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

data class SignInWithFacebookDTO(
    @SerializedName("facebook_auth")
    val facebookAuth: FacebookAuth
) {
    data class FacebookAuth(
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("access_token")
        val accessToken: String
    )
}
