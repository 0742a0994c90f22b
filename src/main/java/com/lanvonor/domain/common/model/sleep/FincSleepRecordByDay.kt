package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * One night's sleep record. The times may be missing when the day has no complete record.
 */
data class FincSleepRecordByDay(
    @SerializedName("id")
    val id: Int,
    @SerializedName("started_at")
    val startedAt: String?,
    @SerializedName("ended_at")
    val endedAt: String?,
    @SerializedName("feeling")
    val feeling: Int,
)
