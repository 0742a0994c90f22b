/*
 * Builds a request body that nests an email and a password under a user key when Gson serializes
 * it.
 */
package com.lanvonor.domain.common.model.users

import com.google.gson.annotations.SerializedName

data class UsersAccountConnectParameterDTO(
    @SerializedName("user") val user: User
) {
    data class User(
        @SerializedName("email") val email: String,
        @SerializedName("password") val password: String
    )
}
