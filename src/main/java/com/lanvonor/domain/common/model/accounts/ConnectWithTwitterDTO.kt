/*
 * Wraps a Twitter token pair under "twitter_auth" for JSON serialization with Gson.
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

data class ConnectWithTwitterDTO(
    @SerializedName("twitter_auth")
    val twitterAuth: TwitterAuth
) {
    /**
     * The token and its secret are both declared non-null and are written as auth_token and
     * auth_token_secret.
     */
    data class TwitterAuth(
        @SerializedName("auth_token")
        val authToken: String,
        @SerializedName("auth_token_secret")
        val authTokenSecret: String
    )
}
