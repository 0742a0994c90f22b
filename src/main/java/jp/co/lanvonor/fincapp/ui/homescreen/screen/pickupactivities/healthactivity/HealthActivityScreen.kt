/*
 * Builds the health activity section of the home screen as one vertical column with a title, a
 * rank area and a list of challenge items. The title and the list are shown only when
 * healthActivitiesViewData is present, and the rank area only when rankStatusViewData is present,
 * so either input can be missing on its own. Both click callbacks are handed straight to the child
 * composables.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts.HealthActivityListScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts.HealthActivityRankScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity.parts.HealthActivityTitle

/**
 * With both view data parameters null, the column draws nothing but its bottom padding.
 */
@Composable
fun HealthActivityScreen(
    healthActivitiesViewData: UiState.PickUpActivitiesViewData.HealthActivitiesViewData?,
    rankStatusViewData: UiState.RankStatusViewData?,
    onClickNavigateToAllHealthActivityDetails: () -> Unit,
    onClickHealthActivity: (ActivityType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is kept, and 16dp bottom padding is added to it.
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ヘルスアクティビティ画面のタイトル部分
        if (healthActivitiesViewData != null) {
            // If rankStatusViewData is null the title still appears, with an empty string as the
            // balloon text.
            HealthActivityTitle(
                onClickNavigateToAllHealthActivityDetails,
                rankStatusViewData?.balloonText ?: "",
                healthActivitiesViewData.showsBalloon,
                healthActivitiesViewData.showsShowAll
            )
        }
        // ヘルスアクティビティ画面のランクまわり
        if (rankStatusViewData != null) {
            // When rank data is null this area is skipped, so the list sits directly under the
            // title.
            HealthActivityRankScreen(rankStatusViewData)
        }
        // ヘルスアクティビティ画面のチャレンジ項目の一覧部分
        if (healthActivitiesViewData != null) {
            HealthActivityListScreen(onClickHealthActivity = onClickHealthActivity, healthActivityData = healthActivitiesViewData)
        }
    }
}
