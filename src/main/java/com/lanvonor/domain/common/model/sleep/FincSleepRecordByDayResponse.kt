package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * The sleepRecordByDay query's answer; null when the day has no record.
 */
data class FincSleepRecordByDayResponse(
    @SerializedName("sleepRecordByDay")
    val sleepRecordByDay: FincSleepRecordByDay?
)
