/*
 * Gson fills these two strings from the redirect_url and client_name JSON keys.
 */
package co.jp.lanvonor.domain.partners

import com.google.gson.annotations.SerializedName

data class FincOAuthResult(
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("client_name") val clientName: String
)
