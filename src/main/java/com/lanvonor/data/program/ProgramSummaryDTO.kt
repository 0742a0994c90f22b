/*
 * Holds one program's summary as Gson reads it from JSON, each property bound to the snake_case
 * key in its annotation; rewards, join condition and tags reuse nested types from
 * MissionProgramDTO.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

/**
 * RecommendedProgramDTO embeds a whole instance under its summary key.
 */
data class ProgramSummaryDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("reward_summaries")
    val rewardSummaries: List<MissionProgramDTO.RewardSummaryDTO>,
    @SerializedName("join_condition") val joinCondition: MissionProgramDTO.JoinConditionDTO,
    @SerializedName("is_joined") val isJoined: Boolean,
    @SerializedName("term_status") val termStatus: String,
    @SerializedName("is_joinable") val isJoinable: Boolean,
    @SerializedName("tags") val tags: List<MissionProgramDTO.TagDTO>,
    @SerializedName("term_description") val termDescription: String,
    @SerializedName("thumbnail_image") val thumbnailImage: LegacyImageDTO,
)
