/*
 * Row data wrapping one RankingUser shown as a ranking entry.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import co.jp.lanvonor.domain.ranking.RankingUser

data class MyPageRankingUserViewData(
        val rankingUser: RankingUser
) : MyPageRankingViewData()
