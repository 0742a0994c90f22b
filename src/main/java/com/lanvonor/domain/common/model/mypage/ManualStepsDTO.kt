/*
 * Gson model of manually entered step counts: the steps_count_array JSON list maps to entries that
 * each pair a step count with its datetime.
 */
package com.lanvonor.domain.common.model.mypage

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ManualStepsDTO(
    @SerializedName("steps_count_array")
    val steps: List<StepsCountDTO>
) {
    data class StepsCountDTO(
        @SerializedName("steps")
        val steps: Int,
        @SerializedName("datetime")
        val dateTime: Date,
    )
}
