/*
 * One eat_date string with its meals, read from key meals into data.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class UserMealByDayDTO(
    @SerializedName("eat_date")
    val eatDate: String,
    @SerializedName("meals")
    val data: List<UserMealDTO>
)
