/*
 * Has a single action, which opens the detail view for one body composition element type.
 */
package com.lanvonor.domain.weight

sealed class BodyCompositionAction {
    data class OpenBodyCompositionDetail(val actionType: BodyCompositionActionType) : BodyCompositionAction()
}
