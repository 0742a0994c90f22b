/*
 * Holds only the url string read from the JSON url key.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class ShowFincWebviewWithAuthUrlDTO(
    @SerializedName("url") val url: String,
)
