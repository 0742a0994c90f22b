/*
 * Gson-mapped flag, read from the is_step_ranking_available key, saying whether step ranking is
 * available.
 */
package com.lanvonor.data.settingstepranking.dto

import com.google.gson.annotations.SerializedName

data class StepRankingsContentsAvailabilityDto(
    @SerializedName("is_step_ranking_available")
    val isStepRankingAvailable: Boolean
)
