/*
 * Carries calorie intake per meal and a total; the total is taken from the response as given, not
 * summed from the meals here.
 */
package com.lanvonor.data.hometop.dto

import com.google.gson.annotations.SerializedName

data class IntakedCalorieDto(
    @SerializedName("breakfast") val breakfast: Int,
    @SerializedName("lunch") val lunch: Int,
    @SerializedName("dinner") val dinner: Int,
    @SerializedName("snack") val snack: Int,
    @SerializedName("total") val total: Int,
)
