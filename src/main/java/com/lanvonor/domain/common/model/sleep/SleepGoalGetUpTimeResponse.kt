/*
 * Gson reads the goal get-up time, which may be null, from the camelCase key.
 */
package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

data class SleepGoalGetUpTimeResponse(
	@SerializedName("sleepGoalGetUpTime")
		val sleepGoalGetUpTime: FincSleepGoalGetUpTime?,

	)
