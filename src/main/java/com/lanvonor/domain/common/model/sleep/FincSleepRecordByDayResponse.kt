package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * The GraphQL answer for one day's sleep; null when the day has no record.
 */
data class FincSleepRecordByDayResponse(
    @SerializedName("sleepRecordByDay")
    val sleepRecordByDay: FincSleepRecordByDay?,
)
