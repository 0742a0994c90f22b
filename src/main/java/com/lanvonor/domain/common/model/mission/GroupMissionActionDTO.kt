package com.lanvonor.domain.common.model.mission

import com.google.gson.annotations.SerializedName

/**
 * One action of a group mission, with what its button shows and the reward.
 */
sealed class GroupMissionActionDTO {
    abstract val title: String
    abstract val condition: Condition
    abstract val buttonLink: String?
    abstract val buttonLabel: String
    abstract val reward: MissionRewardDTO
}

/** Done by each member alone, userProgressDenominator times. */
data class GroupIndividualActionDTO(
    @SerializedName("individual_action_id") val individualActionId: Long,
    @SerializedName("user_progress_denominator") val userProgressDenominator: Int,
    @SerializedName("title") override val title: String,
    @SerializedName("condition") override val condition: Condition,
    @SerializedName("button_link") override val buttonLink: String?,
    @SerializedName("button_label") override val buttonLabel: String,
    @SerializedName("reward") override val reward: MissionRewardDTO
) : GroupMissionActionDTO()

/** Counted over the members: a target for each member and one for the group. */
data class GroupMemberCountActionDTO(
    @SerializedName("member_count_action_id") val memberCountActionId: Long,
    @SerializedName("user_progress_denominator") val userProgressDenominator: Int,
    @SerializedName("group_progress_denominator") val groupProgressDenominator: Int,
    @SerializedName("title") override val title: String,
    @SerializedName("condition") override val condition: Condition,
    @SerializedName("button_link") override val buttonLink: String?,
    @SerializedName("button_label") override val buttonLabel: String,
    @SerializedName("reward") override val reward: MissionRewardDTO
) : GroupMissionActionDTO()

/** An action of a kind this app does not know; shown without progress. */
data class GroupUnknownActionDTO(
    @SerializedName("title") override val title: String,
    @SerializedName("condition") override val condition: Condition,
    @SerializedName("button_link") override val buttonLink: String?,
    @SerializedName("button_label") override val buttonLabel: String,
    @SerializedName("reward") override val reward: MissionRewardDTO
) : GroupMissionActionDTO()
