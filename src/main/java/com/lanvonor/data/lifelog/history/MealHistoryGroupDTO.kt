/*
 * Describes JSON meal history for kotlinx.serialization: each group holds one eat date and its
 * list of meal items. Each item may carry an image that wraps an original detail with url and
 * size.
 */
package com.lanvonor.data.lifelog.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MealHistoryGroupDTO(
    @SerialName("eat_date")
    val eatDate: String,

    @SerialName("user_meals")
    val meals: List<MealHistoryItemDTO>
) {
    @Serializable
    data class MealHistoryItemDTO(
        @SerialName("meal_id")
        val id: Long,

        @SerialName("meal_type")
        val mealType: String,

        @SerialName("kilo_calorie")
        val kiloCalorie: Float,

        @SerialName("measured_at")
        val measuredAt: String,

        @SerialName("image")
        val image: ImageDTO?,

        @SerialName("has_multiple_images")
        val hasMultipleImages: Boolean,

        @SerialName("skipped")
        val skipped: Boolean,
    )

    /**
     * No SerialName here or in ImageDetailDTO, so the JSON keys are the property names themselves:
     * original, url, height and width.
     */
    @Serializable
    data class ImageDTO(
        val original: ImageDetailDTO
    ) {
        @Serializable
        data class ImageDetailDTO(
            val url: String,
            val height: Int,
            val width: Int
        )
    }
}
