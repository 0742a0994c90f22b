package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * A sleep record to post or patch: bed and wake times (ISO 8601 with offset) and how it felt.
 */
data class FincSleepRecordRequest(
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("ended_at")
    val endedAt: String,
    @SerializedName("feeling")
    val feeling: Int,
)
