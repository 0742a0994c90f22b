/*
 * Holds a term's sleep records, read by Gson from camelCase keys, plus an average that may be
 * null.
 */
package com.lanvonor.domain.common.model.sleep

import com.google.gson.annotations.SerializedName

data class FincSleepRecordsByTermResponse(
	@SerializedName("sleepRecordsByTerm")
		val sleepRecordsByTerm: List<FincSleepRecordsByTerm>,
	@SerializedName("sleepAverageOfRecords")
		val sleepAverageOfRecords: FincSleepAverageOfRecords?,

	)
