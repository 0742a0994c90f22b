/*
 * Passes the tapped action's code to the health activity use case, which fetches that activity's
 * self-report.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

/**
 * ピックアップのヘルスアクティビティのアクション押下時処理
 */
suspend fun HomeViewModel.handleClickHealthActivityAction(actionType: UiState.PickUpActivitiesViewData.HealthActivitiesViewData.Action) {
    healthActivityUseCase.fetchHealthActivitiesSelfReport(actionType.code)
}
