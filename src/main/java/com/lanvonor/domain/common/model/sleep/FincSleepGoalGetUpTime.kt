package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * The wake-up time the user aims at, as "HH:mm"; null when none is set.
 */
data class FincSleepGoalGetUpTime(
	@SerializedName("get_up_time")
		val getUpTime: String?,
	)
