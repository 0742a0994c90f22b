/*
 * Row data for a ranking list divider with horizontal insets in dp.
 */
package jp.co.lanvonor.fincapp.ui.ranking

data class MyPageRankingDividerViewData(
        val paddingStartDp: Int = 0,
        val paddingEndDp: Int = 0
) : MyPageRankingViewData()
