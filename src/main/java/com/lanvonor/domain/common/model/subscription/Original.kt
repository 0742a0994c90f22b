/*
 * Gson-mapped image source: a URL string with integer width and height.
 */
package com.lanvonor.domain.common.model.subscription

import com.google.gson.annotations.SerializedName

data class Original(
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
)
