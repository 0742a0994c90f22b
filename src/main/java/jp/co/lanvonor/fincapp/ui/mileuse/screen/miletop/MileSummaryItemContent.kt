/*
 * Holds mile summary state, rank state and six callbacks, and renders them as one lazy-list item.
 * When the list invokes it, it passes all of them unchanged to MileSummaryView, so that view
 * decides layout and when each callback fires.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.parts.MileSummaryView

/** マイルサマリーをリストのアイテムとしてレンダリングする。 */
private class MileSummaryItemContent(
    private val mileSummary: MileTopViewModel.UiState.MileSummaryState,
    private val rank: MileTopViewModel.UiState.RankState,
    private val onClickHistory: (MileTopViewModel.UiState.MileSummaryViewData) -> Unit,
    private val onClickHealthInfo: () -> Unit,
    private val onClickMileInfoIcon: () -> Unit,
    private val onClickRetryMileSummary: () -> Unit,
    private val onClickRetryRankInfo: () -> Unit,
    private val onPositionedMileCard: (LayoutCoordinates) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Every field is a val, so showing new summary or rank state needs a new instance of this
     * class rather than a change to the existing one.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        MileSummaryView(
            mileSummary = mileSummary,
            rank = rank,
            onClickHistory = onClickHistory,
            onClickHealthInfo = onClickHealthInfo,
            onClickMileInfoIcon = onClickMileInfoIcon,
            onClickRetryMileSummary = onClickRetryMileSummary,
            onClickRetryRankInfo = onClickRetryRankInfo,
            onPositionedMileCard = onPositionedMileCard,
        )
    }
}
