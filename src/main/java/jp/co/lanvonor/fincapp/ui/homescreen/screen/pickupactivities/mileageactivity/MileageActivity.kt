package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities.mileageactivity

import jp.co.lanvonor.fincapp.ui.homescreen.UiState

/**
 * A tapped mileage activity is passed up as its action.
 */
typealias MileageActivity = UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action
