/*
 * Holds one day's step total as Gson parses it from JSON, where the step count may be null.
 */
package com.lanvonor.data.step

import com.google.gson.annotations.SerializedName

data class DailyStepsCountDTO(
    @SerializedName("date")
    val date: String,
    @SerializedName("steps")
    val stepsCount: Long?,
    @SerializedName("data_source")
    val dataSource: String
)
