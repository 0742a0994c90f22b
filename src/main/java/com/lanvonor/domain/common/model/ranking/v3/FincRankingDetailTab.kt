package com.lanvonor.domain.common.model.ranking.v3

import com.google.gson.annotations.SerializedName
import com.lanvonor.domain.common.model.ranking.v2.FincRankingParameter
import com.lanvonor.domain.common.model.ranking.v2.RankingUserDTO
import java.io.Serializable

/**
 * One tab of a ranking: its first page of users, the users shown pinned (anchors) and how to
 * page on.
 */
data class FincRankingDetailTab(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("rankingUsers") val rankingUsers: List<RankingUserDTO>,
    @SerializedName("anchorRankingUsers") val anchorRankingUsers: List<RankingUserDTO>,
    @SerializedName("cursor") val cursor: Int?,
    @SerializedName("hasNextPage") val hasNextPage: Boolean,
    @SerializedName("totalItemCount") val totalItemCount: Int,
    @SerializedName("pagingParameter") val fincRankingPagingParameter: FincRankingParameter
) : Serializable
