/*
 * Turns a NavigationItem.Action into a callback. OpenStepsGacha runs onClickGacha and
 * OpenMileageActivities runs onClickMileageActivity, matched only by type.
 */
package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.mile.NavigationItem

/** ナビゲーション要素のアクション処理。 */
private class NavigationActionHandler(
    private val onClickGacha: () -> Unit,
    private val onClickMileageActivity: () -> Unit,
) : (NavigationItem.Action) -> Unit {
    override fun invoke(action: NavigationItem.Action) {
        when (action) {
            is NavigationItem.Action.OpenStepsGacha -> onClickGacha()
            is NavigationItem.Action.OpenMileageActivities -> onClickMileageActivity()
        }
    }
}
