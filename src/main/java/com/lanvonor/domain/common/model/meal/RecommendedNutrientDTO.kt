/*
 * Recommended ranges for energy and three macronutrients, each as a low and a high float bound.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class RecommendedNutrientDTO(
    @SerializedName("joule")
    val calorie: ValuesDTO,
    @SerializedName("protein")
    val protein: ValuesDTO,
    @SerializedName("fat")
    val fat: ValuesDTO,
    @SerializedName("carbohydrate")
    val carbohydrate: ValuesDTO
) {
    data class ValuesDTO(
        @SerializedName("low")
        val low: Float,
        @SerializedName("high")
        val high: Float,
    )
}
