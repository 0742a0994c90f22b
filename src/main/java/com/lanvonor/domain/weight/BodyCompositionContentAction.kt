/*
 * Says what a content tap triggers: either the Unknown object or ShowPopup. ShowPopup carries an
 * image and a popup action that may be null.
 */
package com.lanvonor.domain.weight

import co.jp.lanvonor.domain.common.ImageAggregate

sealed class BodyCompositionContentAction {
    object Unknown : BodyCompositionContentAction()
    data class ShowPopup(
        val image: ImageAggregate,
        val action: BodyCompositionPopupAction?,
    ) : BodyCompositionContentAction()
}
