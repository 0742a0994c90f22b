/*
 * Gson reads a uuid and a results list, each result tying one food to a box and a search word.
 */
package com.lanvonor.domain.common.model.meal

import com.google.gson.annotations.SerializedName

data class ImageAnalyzerDTO(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("results")
    val results: List<ResultDTO>
) {
    data class ResultDTO(
        @SerializedName("food")
        val food: FoodDTO,
        @SerializedName("user_meal_bounding_box")
        val userMealBoundingBox: UserMealBoundingBoxDTO,
        @SerializedName("search_word")
        val searchWord: String
    )
}
