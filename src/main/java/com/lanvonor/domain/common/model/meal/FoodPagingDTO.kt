/*
 * One page of foods plus the cursor string returned with it.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class FoodPagingDTO(
    @SerializedName("cursor")
    val cursor: String,
    @SerializedName("data")
    val data: List<FoodDTO>
)
