/*
 * Identifies a community group's primary ranking as one RankingIdentifier variant.
 */
package co.jp.lanvonor.domain.ranking

import com.lanvonor.domain.grouper.CommunityGroupId

data class CommunityPrimaryRankingId(
    val communityGroupId: CommunityGroupId
) : RankingIdentifier()
