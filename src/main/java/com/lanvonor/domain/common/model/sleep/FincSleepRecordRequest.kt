package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * A sleep record to post or patch: start and end as ISO-8601 text, and how the sleep felt.
 */
data class FincSleepRecordRequest(
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("ended_at")
    val endedAt: String,
    @SerializedName("feeling")
    val feeling: Int
)
