/*
 * Actions attached to unusable content. ShowPopup carries the popup image and an optional popup
 * action, and Unknown stands for every other domain action.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import co.jp.lanvonor.domain.common.ImageAggregate

sealed class BodyCompositionContentActionViewObject {
    data class ShowPopup(
        val image: ImageAggregate,
        val actionType: BodyCompositionPopupActionTypeViewObject?
    ) : BodyCompositionContentActionViewObject()

    object Unknown : BodyCompositionContentActionViewObject()

    companion object
}
