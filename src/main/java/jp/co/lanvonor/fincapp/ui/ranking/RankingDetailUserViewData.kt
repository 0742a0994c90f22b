/*
 * Row data wrapping one RankingUser, shown as a clickable user row.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import co.jp.lanvonor.domain.ranking.RankingUser

data class RankingDetailUserViewData(val rankingUser: RankingUser) : RankingDetailViewData()
