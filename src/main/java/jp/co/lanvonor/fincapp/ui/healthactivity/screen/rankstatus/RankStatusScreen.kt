/*
 * Shows the user's rank status inside a rounded card with a gray border, and chooses what goes in
 * the card from the variant of UiState.RankStatusState it is given. On success it stacks three
 * parts: the current rank icon with its name and color, a progress bar built from the current and
 * required health action counts, and the steps-to-rank-up text. The two click callbacks are passed
 * through unchanged, one to the gacha info tap and one to the retry view. The error and
 * in-progress states each show a placeholder 132dp tall, and the initialized state draws nothing
 * inside the card. The screen keeps no state of its own, so callers change what it shows by
 * passing a new state.
 */
package jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.healthactivity.UiState
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts.CurrentRankScreen
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts.RankProgressBarScreen
import jp.co.lanvonor.fincapp.ui.healthactivity.screen.rankstatus.parts.StepsToRankUpScreen
import jp.co.lanvonor.fincapp.ui.theme.ColorsExtension.gray20

/**
 * ランク状況
 */
@Composable
fun RankStatusScreen(
    onClickGachaInfo: () -> Unit,
    onClickRetryRankRetry: () -> Unit,
    modifier: Modifier = Modifier,
    rankStatusState: UiState.RankStatusState
) {
    // The card uses the caller's modifier and wraps its height to the content, so a state that
    // draws nothing leaves a card only as tall as the column's 16dp padding.
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colors.gray20
        )
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Used as a statement, this when draws nothing for any state variant that is not
            // listed here.
            when (rankStatusState) {
                is UiState.RankStatusState.Initialized -> {}
                is UiState.RankStatusState.Success -> {
                    // Reading viewData once into a local lets the null check below smart-cast it
                    // for every use that follows.
                    val viewData = rankStatusState.viewData
                    // A Success state whose viewData is null draws nothing, which leaves only the
                    // padded empty card.
                    if (viewData != null) {
                        // アイコン
                        CurrentRankScreen(
                            onClickGachaInfo = onClickGachaInfo,
                            rankImage = viewData.currentRank.iconImageUrl,
                            rankDisplayNane = viewData.currentRank.displayName,
                            colorCode = viewData.currentRank.colorCode
                        )

                        // プログレスバー
                        RankProgressBarScreen(
                            currentHealthActionsCount = viewData.currentHealthActionsCount.toFloat(),
                            nextRankRequiredHealthActionsCount = viewData.actionsRequiredForRankChangeCount.toFloat(),
                            progressValue = viewData.progressValue
                        )

                        // テキスト
                        StepsToRankUpScreen(
                            stepsToRankUpViewData = viewData.stepsToRankUpViewData
                        )
                    }
                }
                is UiState.RankStatusState.Error -> {
                    // Tapping the retry view calls onClickRetryRankRetry, so the caller can reload
                    // the data and pass in a new state.
                    EmptyRetryView(
                        modifier =
                            Modifier
                                .height(132.dp),
                        onClick = onClickRetryRankRetry
                    )
                }
                is UiState.RankStatusState.InProgress -> {
                    // Loading uses the same 132dp height as the error view, so the card keeps its
                    // size when it switches between these two states.
                    InProgressView(
                        modifier =
                            Modifier
                                .height(132.dp)
                    )
                }
            }
        }
    }
}
