package jp.co.lanvonor.fincapp.ui.ranking

/**
 * The description row the adapter keeps at the top of the list.
 */
data class RankingDetailDescriptionViewData(val description: String) : RankingDetailViewData()
