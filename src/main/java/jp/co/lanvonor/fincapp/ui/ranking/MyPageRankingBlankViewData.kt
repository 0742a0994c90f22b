package jp.co.lanvonor.fincapp.ui.ranking

/**
 * マイページランキングに表示する空の固定コンテンツ
 */
object MyPageRankingBlankViewData : MyPageRankingViewData()
