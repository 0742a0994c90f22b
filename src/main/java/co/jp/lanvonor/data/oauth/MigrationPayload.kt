/*
 * Request body that Gson serializes with the token under the key access_token.
 */
package co.jp.lanvonor.data.oauth

import com.google.gson.annotations.SerializedName

data class MigrationPayload(
    @SerializedName("access_token")
    val token: String
)
