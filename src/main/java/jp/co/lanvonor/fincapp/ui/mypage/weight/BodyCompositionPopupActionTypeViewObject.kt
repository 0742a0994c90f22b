/*
 * Popup action that opens the Plus landing page, wrapping the given type string with a fixed
 * referer for body composition popup taps.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchAction
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpReferer
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpType

sealed class BodyCompositionPopupActionTypeViewObject {
    /**
     * plusLpLaunchAction is built once, when the instance is constructed, from the private type
     * string.
     */
    data class OpenFincPlusLP(private val openPlusLPType: String) : BodyCompositionPopupActionTypeViewObject() {
        val plusLpLaunchAction: PlusRebootLaunchAction.OpenLP = PlusRebootLaunchAction.OpenLP(
            PlusRebootLpType(openPlusLPType),
            PlusRebootLpReferer("popup_body_composition_tap")
        )
    }
}
