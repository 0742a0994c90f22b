/*
 * Gson model that pairs a datetime string with a step count.
 */
package com.lanvonor.data.step

import com.google.gson.annotations.SerializedName

data class StepRecordDTO(
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("steps")
    val steps: Int
)
