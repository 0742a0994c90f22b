/*
 * Pairs the current rank with an optional next rank, health action counts for reaching or keeping
 * a rank, and info text.
 */
package com.lanvonor.domain.rank

data class RankStatus(
    val currentRank: Rank,
    val nextRank: Rank?,
    val currentHealthActionsCount: Int,
    val nextRankRequiredHealthActionsCount: Int?,
    val currentRankKeepHealthActionsCount: Int?,
    val infoDetail: InfoDetail,
) {
    data class InfoDetail(
        val title: String,
        val description: String,
    )
}
