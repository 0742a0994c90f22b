/*
 * Holds one ranking row for display; toRankingUser builds it from a DTO by widening the DTO's user
 * id to Long and copying rank, score and name.
 */
package co.jp.lanvonor.domain.ranking

import com.lanvonor.domain.common.model.ranking.v2.RankingUserDTO

/**
 * ランキングユーザーを表現するデータクラス
 */
data class RankingUser(
    val fincUserId: Long,
    val rank: Int?,
    val score: Int?,
    val name: String,
    val profileImageUrl: String?,
    val isMe: Boolean,
    val isAnchorUser: Boolean,
)

/**
 * isMe compares the DTO's Int id with userId narrowed to Int; isAnchorUser stays false unless the
 * caller marks the row.
 */
fun RankingUserDTO.toRankingUser(
    userId: Long,
    isAnchorUser: Boolean = false,
): RankingUser =
    RankingUser(
        fincUserId = userPublicInfo.fincUserId.toLong(),
        rank = rank,
        score = score,
        name = name,
        profileImageUrl = profileImageUrl,
        isMe = userPublicInfo.fincUserId == userId.toInt(),
        isAnchorUser = isAnchorUser,
    )
