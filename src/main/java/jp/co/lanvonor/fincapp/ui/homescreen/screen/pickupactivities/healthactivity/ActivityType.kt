package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.healthactivity

import jp.co.lanvonor.fincapp.ui.homescreen.UiState

/**
 * A tapped health activity is passed up as its action.
 */
typealias ActivityType = UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action
