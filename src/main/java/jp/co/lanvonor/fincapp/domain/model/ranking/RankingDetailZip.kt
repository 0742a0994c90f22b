/*
 * Pairs a ranking detail tab with a user id in one value.
 */
package jp.co.lanvonor.fincapp.domain.model.ranking

import com.lanvonor.domain.common.model.ranking.v3.FincRankingDetailTab

class RankingDetailZip(
        val fincRankingDetailTab: FincRankingDetailTab,
        val fincUserId: Int
)
