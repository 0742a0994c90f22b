/*
 * Gson model for one page of try content cards with paging values.
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class FincTryContentList(
    @SerializedName("data") val tryContentCards: List<FincTryContentCard>,
    @SerializedName("content_types") val contentTypes: List<FincTagContentType>?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("page") val page: Int
)
