package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * Averages over a span of sleep records, as "HH:mm" texts: time asleep, bedtime and wake-up time.
 */
data class FincSleepAverageOfRecords(
	@SerializedName("avg_sleeping_time")
		val avgSleepingTime: String,
	@SerializedName("avg_started_at")
		val avgStartedAt: String,
	@SerializedName("avg_end_at")
		val avgEndAt: String,
	)
