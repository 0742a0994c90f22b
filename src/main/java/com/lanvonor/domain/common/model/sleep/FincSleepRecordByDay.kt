package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * One day's sleep record; the times are ISO-8601 text with an offset, null when not recorded.
 */
data class FincSleepRecordByDay(
    @SerializedName("id")
    val id: Int,
    @SerializedName("started_at")
    val startedAt: String?,
    @SerializedName("ended_at")
    val endedAt: String?,
    @SerializedName("feeling")
    val feeling: Int
)
