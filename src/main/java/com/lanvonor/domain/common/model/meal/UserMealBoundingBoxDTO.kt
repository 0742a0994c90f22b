/*
 * Box given by two corner points, (x1, y1) and (x2, y2), as floats read straight from JSON.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealBoundingBoxDTO(
    @SerializedName("x1")
    val x1: Float,
    @SerializedName("y1")
    val y1: Float,
    @SerializedName("x2")
    val x2: Float,
    @SerializedName("y2")
    val y2: Float
)
