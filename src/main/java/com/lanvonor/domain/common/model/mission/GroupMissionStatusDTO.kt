/*
 * Gson maps one response into this tree: the mission with its actions, the running assignment, the
 * user's overall progress and three lists of progress entries. Progress is not nested inside the
 * actions. Instead, each entry carries the id of an action in mission.actions, so readers join the
 * lists to the actions by that id.
 */
package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.common.model.LegacyImageDTO

/**
 * A group mission with the assignment running now and the progress of the user and the group.
 */
data class GroupMissionStatusDTO(
    @SerializedName("mission") val mission: Mission,
    @SerializedName("mission_assignment") val missionAssignment: Assignment,
    @SerializedName("mission_assignment_user_progress") val missionAssignmentUserProgress: MissionAssignmentUserProgressDTO,
    @SerializedName("individual_action_user_progresses") val individualActionUserProgresses: List<GroupIndividualActionUserProgressDTO>,
    @SerializedName("member_count_action_user_progresses") val memberCountActionUserProgresses: List<GroupMemberCountActionUserProgressDTO>,
    @SerializedName("member_count_action_group_progresses") val memberCountActionGroupProgresses: List<GroupMemberCountActionGroupProgressDTO>
) {
    /**
     * actions is typed by the sealed GroupMissionActionDTO, so each element is an individual,
     * member-count or unknown action.
     */
    data class Mission(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("important_notes") val importantNotes: String,
        @SerializedName("banner_image") val bannerImage: LegacyImageDTO,
        @SerializedName("actions") val actions: List<GroupMissionActionDTO>
    )

    /**
     * startAt and endAt stay as the server's text, and nothing here parses them.
     */
    data class Assignment(
        @SerializedName("id") val id: Long,
        @SerializedName("start_at") val startAt: String,
        @SerializedName("end_at") val endAt: String
    )
}
