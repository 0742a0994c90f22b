/*
 * Gson model that ties a numeric user id to a list of timestamped step records.
 */
package com.lanvonor.data.step

import com.google.gson.annotations.SerializedName

data class StepRecordsDTO(
    @SerializedName("finc_user_id")
    val fincUserId: Int,
    @SerializedName("steps_count_array")
    val stepRecords: List<StepRecordDTO>
)
