package jp.co.lanvonor.fincapp.ui.homescreen.screen.pickupactivities

import jp.co.lanvonor.fincapp.ui.homescreen.UiState

/**
 * A tapped health activity is passed up as its action.
 */
typealias HealthActivity = UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action

/**
 * A tapped mileage activity is passed up as its action.
 */
typealias MileageActivity = UiState.PickUpActivitiesViewData.MileageActivitiesViewData.Action
