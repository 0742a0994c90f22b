/*
 * Draws the mileage activities section as a title row stacked above a list of activities. It holds
 * no state of its own: every value comes from the passed view data, and clicks go back through the
 * two callbacks to the caller.
 */
package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.lanvonor.fincapp.ui.homescreen.UiState
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.parts.MileageActivityListScreen
import jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity.parts.MileageActivityTitleScreen

@Composable
fun MileageActivityScreen(
    mileageActivitiesViewData: UiState.PickUpActivitiesViewData.MileageActivitiesViewData,
    onClickMileageActivity: (MileageActivity) -> Unit,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 8dp bottom padding is chained after the caller's modifier, so it adds to whatever
    // spacing the caller sets.
    Column(
        modifier = modifier
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets only the two display flags and the "all" callback.
        MileageActivityTitleScreen(
            onClickAll = onClickAll,
            showsBalloon = mileageActivitiesViewData.showsBalloon,
            showsShowAll = mileageActivitiesViewData.showsShowAll,
        )
        // The list takes the whole view data, plus the per-item click callback.
        MileageActivityListScreen(
            mileageActivityData = mileageActivitiesViewData,
            onClickMileageActivity = onClickMileageActivity,
        )
    }
}
