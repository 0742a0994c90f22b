/*
 * Gson-mapped flag telling whether the user finished a mission assignment.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

data class MissionAssignmentUserProgressDTO(
    @SerializedName("is_completed")
    val isCompleted: Boolean
)
