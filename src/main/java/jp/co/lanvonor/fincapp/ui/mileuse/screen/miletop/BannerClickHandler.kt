package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import com.lanvonor.domain.mile.NavigationItem

/**
 * Opens what a navigation banner's action names: the steps gacha or the mileage activities. A
 * banner without an action opens nothing.
 */
class BannerClickHandler(
    private val onClickGacha: () -> Unit,
    private val onClickMileageActivity: () -> Unit,
) : (NavigationItem.Action?) -> Unit {
    override fun invoke(action: NavigationItem.Action?) {
        when (action) {
            NavigationItem.Action.OpenStepsGacha -> onClickGacha()
            NavigationItem.Action.OpenMileageActivities -> onClickMileageActivity()
            null -> Unit
        }
    }
}
