/*
 * Revocation request body that carries the token plus a type hint as token and token_type_hint.
 */
package co.jp.lanvonor.data.oauth

import com.google.gson.annotations.SerializedName

data class Revocation(
    @SerializedName("token")
    val token: String,
    @SerializedName("token_type_hint")
    val tokenTypeHint: String
)
