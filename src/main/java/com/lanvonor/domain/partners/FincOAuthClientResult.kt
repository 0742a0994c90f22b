/*
 * Gson-mapped partner OAuth response carrying a redirect URL and a one-time token.
 */
package com.lanvonor.domain.partners

import com.google.gson.annotations.SerializedName

data class FincOAuthClientResult(
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("onetime_token") val oneTimeToken: String
)
