/*
 * Gson model for a named content type, its type string and a count.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincTagContentType(
    @SerializedName("name") val name: String,
    @SerializedName("content_type_string") val contentTypeString: String,
    @SerializedName("count") val count: Int
)
