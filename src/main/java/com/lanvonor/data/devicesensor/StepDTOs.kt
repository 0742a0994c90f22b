package com.lanvonor.data.devicesensor

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One step count at a datetime kept as text with its offset, e.g. "2020-01-02T13:00:00+09:00".
 */
data class StepCountDTO(
    @SerializedName("datetime")
    val datetime: String,
    @SerializedName("steps")
    val step: Int
)

/**
 * A batch of counts posted for one data source (the phone's sensors send "sensors").
 */
data class StepBulkDTO(
    @SerializedName("data_source")
    val dataSource: String,
    @SerializedName("steps_counts")
    val stepsCounts: List<StepCountDTO>
)

data class StepHourlyDTO(
    @SerializedName("steps_counts")
    val stepsCounts: List<StepCountDTO>
)

/**
 * Fitbit steps as the lifelog server keeps them.
 */
data class StepLifelogDTO(
    @SerializedName("steps_count_array")
    val stepsCountArray: List<StepDTO>
) {
    data class StepDTO(
        @SerializedName("datetime")
        val dateTime: String,
        @SerializedName("steps")
        val steps: Int
    )
}

data class StepLifelogUpdatedAtDTO(
    @SerializedName("updated_at")
    val updatedAt: String
)

/**
 * One step total of the graphql step queries.
 */
data class GraphqlStepDTO(
    @SerializedName("date_time")
    val dateTime: Date,
    @SerializedName("steps")
    val steps: Int
)

data class DailyStepDTO(
    @SerializedName("daily_steps")
    val steps: List<GraphqlStepDTO>
)

data class WeeklyStepDTO(
    @SerializedName("weekly_steps")
    val steps: List<GraphqlStepDTO>
)

data class MonthlyStepDTO(
    @SerializedName("monthly_steps")
    val steps: List<GraphqlStepDTO>
)
