package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

/**
 * Every property pins its JSON key with SerializedName, so a property can be renamed without
 * changing the wire format. Only masterCode is declared nullable.
 */
data class MissionProgramDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("main_image") val mainImage: LegacyImageDTO,
    @SerializedName("title") val title: String,
    @SerializedName("tags") val tags: List<TagDTO>,
    @SerializedName("term_description") val termDescription: String,
    @SerializedName("mission_total_count") val missionTotalCount: Int,
    @SerializedName("reward_summaries") val rewardSummaries: List<RewardSummaryDTO>,
    @SerializedName("is_joined") val isJoined: Boolean,
    @SerializedName("term_status") val termStatus: String,
    @SerializedName("is_joinable") val isJoinable: Boolean,
    @SerializedName("join_condition") val joinCondition: JoinConditionDTO,
    @SerializedName("mission") val mission: MissionDTO,
    @SerializedName("master_code") val masterCode: String?
) {
    data class TagDTO constructor(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: String
    )

    /**
     * Sealed, so an exhaustive when over rewards must also handle UndefinedDTO.
     */
    sealed class RewardSummaryDTO {
        data class FincMileDTO constructor(@SerializedName("value") val value: Int) :
            RewardSummaryDTO()

        object UndefinedDTO : RewardSummaryDTO()
    }

    /**
     * An exhaustive when over join conditions must handle FreeDTO, PlusRebootDTO and UndefinedDTO.
     */
    sealed class JoinConditionDTO {
        object FreeDTO : JoinConditionDTO()
        data class PlusRebootDTO constructor(@SerializedName("subscription_status") val subscriptionStatus: String) :
            JoinConditionDTO()
        object UndefinedDTO : JoinConditionDTO()
    }

}
