/*
 * Gson maps a calorie breakdown into these integers; total arrives as its own field and is not
 * computed from the others here.
 */
package com.lanvonor.data.hometop.dto

import com.google.gson.annotations.SerializedName

data class ConsumedCalorieDto(
    @SerializedName("basal_metabolism")
    val basalMetabolism: Int,
    @SerializedName("activities")
    val activities: Int,
    @SerializedName("exclusions")
    val exclusions: Int,
    @SerializedName("steps")
    val steps: Int,
    @SerializedName("total")
    val total: Int,
)
