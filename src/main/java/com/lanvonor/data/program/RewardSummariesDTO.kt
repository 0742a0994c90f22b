/*
 * Wraps a JSON object whose only key holds reward summary entries.
 */
package com.lanvonor.data.program

import com.google.gson.annotations.SerializedName

data class RewardSummariesDTO (
    @SerializedName("reward_summaries") val rewardSummaries: List<MissionProgramDTO.RewardSummaryDTO>
)
