/*
 * Groups one recommended nutrient set for each of breakfast, lunch and dinner, all three declared
 * non-null.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class RecommendedNutrientsDTO(
    @SerializedName("breakfast")
    val breakfast: RecommendedNutrientDTO,
    @SerializedName("lunch")
    val lunch: RecommendedNutrientDTO,
    @SerializedName("dinner")
    val dinner: RecommendedNutrientDTO
)
