/*
 * Gson maps one mission assignment from snake_case JSON keys, keeping its start and end times as
 * unparsed strings.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class MissionAssignmentDTO(
    @SerializedName("id_str")
    val idStr: String,
    @SerializedName("raw_id")
    val rawId: Long,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
)
