/*
 * Renders the home screen's top lifelog summary by switching on the home-top UI state. Initialized
 * and InProgress both show a 230 dp progress placeholder, and Error shows a 230 dp retry view
 * wired to onClickRetryHomeTop. Success with non-null data shows a rounded card that stacks the
 * step count, the step progress bar and the calorie totals, all read from the state's viewData.
 * The composable keeps no state of its own, and it reports the card's layout coordinates through
 * onPositionedTopCard when the card is positioned.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.EmptyRetryView
import jp.co.lanvonor.fincapp.ui.common.compose.uistate.InProgressView
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts.CaloriesScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts.NumberOfStepsScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.lifelogsummary.parts.StepsProgressBarScreen

/**
 * The caller's modifier is applied only to the success card. The placeholder and retry views build
 * their own fixed-height modifiers.
 */
@Composable
fun LifelogSummaryScreen(
    onClickGachaInfo: () -> Unit,
    onClickRetryHomeTop: () -> Unit,
    onPositionedTopCard: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
    homeTopState: UiState.HomeTopState = UiState.HomeTopState.Initialized
) {
    // A Success state whose data is null draws nothing, and so does any state that reaches the
    // empty else branch.
    when (homeTopState) {
        is UiState.HomeTopState.Initialized, is UiState.HomeTopState.InProgress -> InProgressView(modifier = Modifier.height(230.dp))
        is UiState.HomeTopState.Success -> if (homeTopState.data != null) {
            // onGloballyPositioned comes after the outer padding, so the reported coordinates
            // exclude the 16 dp margin around the card.
            Card(
                shape = RoundedCornerShape(16.dp),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .onGloballyPositioned(onPositionedTopCard)
            ) {
                // Together with the card's outer padding, this inner 16 dp padding places the
                // content 32 dp inside the space the card is given on each side.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    NumberOfStepsScreen(
                        formatterStepsCount = homeTopState.viewData.formatterStepsCount,
                        onClickGachaInfo = onClickGachaInfo
                    )

                    // The progress bar receives both marker images together with the steps and
                    // ticket info, so it can draw the half and full progress points.
                    StepsProgressBarScreen(
                        progressValue = homeTopState.viewData.stepsProgressValues,
                        stepsCountInfo = homeTopState.viewData.stepsCountInfo,
                        gachaTicketInfo = homeTopState.viewData.gachaTicketInfo,
                        halfProgressBarImageMarker = homeTopState.viewData.halfProgressBarImageMarker,
                        fullProgressBarImageMarker = homeTopState.viewData.fullProgressBarImageMarker
                    )

                    CaloriesScreen(
                        consumedCalorie = homeTopState.viewData.formatterConsumedCalorieTotal,
                        intakedCalorie = homeTopState.viewData.formatterIntakedCalorieTotal
                    )
                }
            }
        }
        is UiState.HomeTopState.Error -> EmptyRetryView(
            modifier = Modifier.height(230.dp),
            onClick = onClickRetryHomeTop
        )
        else -> {
        }
    }
}
