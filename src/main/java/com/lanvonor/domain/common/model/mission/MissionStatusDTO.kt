/*
 * Bundles a user's view of one mission: progress for each action, the assignment's completion
 * flag, the mission itself and its assignment.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

/**
 * missionAssignment is the only nullable field here, so readers must handle a status that has no
 * assignment.
 */
data class MissionStatusDTO(
    @SerializedName("individual_action_user_progresses")
    val individualActionUserProgresses: List<IndividualActionUserProgressDTO>,
    @SerializedName("mission_assignment_user_progress")
    val missionAssignmentUserProgress: MissionAssignmentUserProgressDTO,
    @SerializedName("mission_assignment")
    val missionAssignment: MissionAssignmentDTO?,
    @SerializedName("mission")
    val mission: MissionDTO,
)
