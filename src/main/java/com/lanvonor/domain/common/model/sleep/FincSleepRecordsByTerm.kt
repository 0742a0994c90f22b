package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

/**
 * 期間中の睡眠
 */
data class FincSleepRecordsByTerm(
	@SerializedName("id")
		val id: Int,
	@SerializedName("started_at")
		val startedAt: String,
	@SerializedName("ended_at")
		val endedAt: String,
	@SerializedName("feeling")
		val feeling: Int,
	@SerializedName("goal_achieved")
		val goalAchieved: Boolean,
	){
}
