/*
 * Gson-mapped body that nests a LINE access token and user id under the "line_auth" key.
 */
package com.lanvonor.domain.common.model.accounts

import com.google.gson.annotations.SerializedName

data class SignInWithLineDTO(
    @SerializedName("line_auth")
    val lineAuth: LineAuth
) {
    data class LineAuth(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("user_id")
        val userId: String
    )
}
