/*
 * Wraps a food's id and type, with a nullable detail object.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class FoodDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("detail") val detail: FoodDetailDTO?
)
