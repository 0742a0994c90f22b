/*
 * Identifies a social group's ranking as one RankingIdentifier variant.
 */
package co.jp.lanvonor.domain.ranking

import com.lanvonor.domain.grouper.SocialGroupId

data class SocialGroupRankingId(
    val socialGroupId: SocialGroupId
) : RankingIdentifier()
