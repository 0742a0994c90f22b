/*
 * Gson model of one mission program with day actions: id, main image, title, term text, reward
 * summaries and actions, reusing nested DTO types from MissionProgramDTO and MissionDTO.
 */
package com.lanvonor.data.program

import com.lanvonor.domain.common.model.LegacyImageDTO
import com.google.gson.annotations.SerializedName

data class WithDayActionsMissionProgramDTO(
        @SerializedName("id") val id: Long,
        @SerializedName("main_image") val mainImage: LegacyImageDTO,
        @SerializedName("title") val title: String,
        @SerializedName("term_description") val termDescription: String,
        @SerializedName("reward_summaries") val rewardSummaries: List<MissionProgramDTO.RewardSummaryDTO>,
        @SerializedName("actions") val actions: List<MissionDTO.ActionDTO>
)
