/*
 * Gson request body naming the single activity code to add as a favorite.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

data class CreateFavoriteCalorieConsumingActivityDTO(
    @SerializedName("code")
    val code: String
)
