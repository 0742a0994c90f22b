/*
 * Gson model of one page of meals plus a non-null cursor string.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealPagingDTO(
    @SerializedName("cursor")
    val cursor: String,
    @SerializedName("data")
    val data: List<UserMealDTO>
)
