package co.jp.lanvonor.domain.ranking

import java.io.Serializable

/**
 * ランキングの区別するための識別子。
 *     - RankingCode
 *     - CommunityPrimaryRankingId
 *     - SocialGroupRankingId
 */
sealed class RankingIdentifier : Serializable
