/*
 * Gson element of the bulk-favorite list, holding one activity code.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

data class BulkUpdateFavoriteCalorieConsumingActivityDTO(
    @SerializedName("code")
    val code: String
)
