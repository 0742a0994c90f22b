/*
 * Holds an OAuth token response parsed by Gson, mapping snake_case JSON keys such as access_token,
 * expires_in and created_at onto Kotlin properties.
 */
package com.lanvonor.domain.common.model.oauth

import com.google.gson.annotations.SerializedName

data class OnetimeTokenDTO(
    @SerializedName("access_token")
    val accessToken : String,
    @SerializedName("token_type")
    val tokenType : String,
    @SerializedName("expires_in")
    val expiresIn : Int,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("created_at")
    val createdAtEpochSeconds : Long,
)
