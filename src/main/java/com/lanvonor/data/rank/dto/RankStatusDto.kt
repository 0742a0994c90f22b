/*
 * Gson-mapped rank progress: the current rank, an optional next rank, action counts, and a title
 * and description nested in InfoDetail.
 */
package com.lanvonor.data.rank.dto

import com.google.gson.annotations.SerializedName

data class RankStatusDto(
    @SerializedName("current_rank") val currentRank: RankDto,
    @SerializedName("next_rank") val nextRank: RankDto?,
    @SerializedName("current_health_actions_count") val currentHealthActionsCount: Int,
    @SerializedName("next_rank_required_health_actions_count") val nextRankRequiredHealthActionsCount: Int?,
    @SerializedName("current_rank_keep_health_actions_count") val currentRankKeepHealthActionsCount: Int?,
    @SerializedName("info_detail") val infoDetail: InfoDetail
) {
    data class InfoDetail(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String
    )
}
