/*
 * A Gson-mapped promotion action holding a url and its with_auth flag.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class ExternalBrowserWebActionDataDTO(
    @SerializedName("url")
    val url: String,
    @SerializedName("with_auth")
    val isWithAuth: Boolean
) : PromotionContentActionDTO()
