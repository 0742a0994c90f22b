/*
 * Gson request body for logging an activity: its code, a typed amount, a date string and the
 * excluded codes.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

data class CreateUserCalorieConsumingActivityDTO(
    @SerializedName("code")
    val code: String,
    @SerializedName("amount")
    val amount: RequestAmountDTO,
    @SerializedName("date")
    val date: String,
    @SerializedName("exclusion_codes")
    val exclusionCodes: List<String>,
)
