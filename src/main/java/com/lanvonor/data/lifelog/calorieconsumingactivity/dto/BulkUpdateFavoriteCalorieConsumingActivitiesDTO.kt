/*
 * Gson request body that carries the whole list of favorite activity codes under one JSON key.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

data class BulkUpdateFavoriteCalorieConsumingActivitiesDTO(
    @SerializedName("favorite_calorie_consuming_activities")
    val favoriteCalorieConsumingActivities: List<BulkUpdateFavoriteCalorieConsumingActivityDTO>,
)
