/*
 * Defines the tap actions a body-composition board can emit, each carrying the analytics log to
 * record when it fires. OpenDetailBodyComposition adds the action type's param under
 * "action_type".
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import com.lanvonor.domain.mydata.Type
import com.lanvonor.domain.weight.BodyCompositionActionLog
import com.lanvonor.domain.weight.BodyCompositionActionType

sealed class BodyCompositionActionViewObject {
    abstract val actionLog: BodyCompositionActionLog

    object CheckAllData : BodyCompositionActionViewObject() {
        override val actionLog = BodyCompositionActionLog("body_composition_all_data_button")
    }

    data class OpenDetailBodyComposition(
        val bodyCompositionDetailType: Type?,
        val actionType: BodyCompositionActionType
    ) : BodyCompositionActionViewObject() {
        override val actionLog = BodyCompositionActionLog("body_composition_element_button",
            mutableMapOf("action_type" to actionType.param))

        /**
         * False when no detail Type was resolved, as for UNKNOWN; bodyCompositionElementsFiltered
         * then drops the element.
         */
        val isValid = bodyCompositionDetailType != null
    }
}
