/*
 * Wraps one page of FincComment items from JSON together with its page and limit values and a
 * has_next flag.
 */
package com.lanvonor.domain.common.model.trycontent

import com.google.gson.annotations.SerializedName

data class FincTryContentComments(
    @SerializedName("data") val data: List<FincComment>,
    @SerializedName("page") val page: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("has_next") val hasNext: Boolean
)
