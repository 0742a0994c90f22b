/*
 * Gson model for a full-screen payload holding its ui_type and url.
 */
package com.lanvonor.data.adviceengine

import com.google.gson.annotations.SerializedName

data class EntireScreenDTO(
    @SerializedName("ui_type") val uiType: String,
    @SerializedName("url") val url: String
) : DataDTO()
