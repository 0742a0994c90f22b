/*
 * Row data for a divider with horizontal insets in dp.
 */
package jp.co.lanvonor.fincapp.ui.ranking

data class RankingDetailDividerViewData(
    val paddingStartDp: Int = 0,
    val paddingEndDp: Int = 0
) : RankingDetailViewData()
