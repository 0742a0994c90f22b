/*
 * Gson request body that groups step counts by date. Each date holds a mutable list of its hourly
 * step counts.
 */
package com.lanvonor.data.step

import com.google.gson.annotations.SerializedName

data class GoogleFitStepsRequestBodyDTO(
    @SerializedName("steps_counts")
    val stepCounts: List<DateRequestDTO>
) {
    data class DateRequestDTO(
        @SerializedName("date")
        val date: String,
        @SerializedName("hourly_steps_counts")
        val hourlyStepsCounts: MutableList<Int>
    )
}
