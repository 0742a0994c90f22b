/*
 * Sends LINE login details under "line_auth", so Gson nests the user id, display name, email,
 * picture URL and access token in one object.
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

data class ConnectWithLineDTO(
    @SerializedName("line_auth")
    val lineAuth: LineAuth
) {
    /**
     * email is the only nullable field, and Gson omits null fields by default, so a null email
     * drops that key.
     */
    data class LineAuth(
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("display_name")
        val displayName: String,
        @SerializedName("email")
        val email: String?,
        @SerializedName("picture_url")
        val pictureUrl: String,
        @SerializedName("access_token")
        val accessToken: String
    )
}
