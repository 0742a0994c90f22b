/*
 * Gson-mapped body that nests the LINE profile and access token under the "line_auth" key.
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Turns the signed-in (anonymous) account into a LINE account.
 */
data class SignUpWithLineDTO(
    @SerializedName("line_auth")
    val lineAuth: LineAuth
) {
    /**
     * LineSignUpParamsDTO reuses this type. Of its fields, only statusMessage is declared
     * nullable.
     */
    data class LineAuth(
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("display_name")
        val displayName: String,
        @SerializedName("status_message")
        val statusMessage: String?,
        @SerializedName("picture_url")
        val pictureUrl: String,
        @SerializedName("access_token")
        val accessToken: String
    )
}
