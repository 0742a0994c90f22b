package jp.co.lanvonor.fincapp.ui.ranking

/**
 * ランキング詳細画面のリストに空白を生成するためのViewData
 */
object RankingDetailSpaceViewData : RankingDetailViewData()
