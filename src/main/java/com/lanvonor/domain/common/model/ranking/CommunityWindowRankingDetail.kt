/*
 * Serializable, Gson-mapped ranking snapshot with its code, title, status and ranked users. It
 * reuses GroupRankingDetailDTO.RankingStatus, so status strings map to the same constants,
 * including UNKNOWN for an empty string.
 */
package com.lanvonor.domain.common.model.ranking

import com.lanvonor.domain.common.model.ranking.v2.RankingUserDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only dataUpdatedAt and anchorRankingUsers are declared nullable, so callers must handle their
 * absence. anchorPosition stays a raw String rather than an enum.
 */
class CommunityWindowRankingDetail(@SerializedName("ranking_code") val rankingCode: String,
                                   @SerializedName("title") val title: String,
                                   @SerializedName("is_ribboned") val isRibboned: Boolean,
                                   @SerializedName("status") val status: GroupRankingDetailDTO.RankingStatus,
                                   @SerializedName("data_updated_at") val dataUpdatedAt: Date?,
                                   @SerializedName("includes_anchor_users_on_ranking") val includesAnchorUsersOnRanking: Boolean,
                                   @SerializedName("anchor_position") val anchorPosition: String,
                                   @SerializedName("ranking_users") val rankingUsers : List<RankingUserDTO>,
                                   @SerializedName("anchor_users") val anchorRankingUsers: List<RankingUserDTO>?): Serializable
