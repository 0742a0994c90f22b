/*
 * Row data for a ranking section title with a ribbon flag.
 */
package jp.co.lanvonor.fincapp.ui.ranking

data class MyPageRankingTitleViewData(
        val title: String,
        val isRibboned: Boolean
) : MyPageRankingViewData()
