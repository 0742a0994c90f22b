/*
 * Gson request body for updating an activity, sending its amount and exclusion codes under
 * snake_case keys.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity.dto

import com.google.gson.annotations.SerializedName

internal data class UpdateUserCalorieConsumingActivityDTO(
  @SerializedName("amount") val amount: RequestAmountDTO,
  @SerializedName("exclusion_codes") val exclusionCodes: List<String>,
)
