/*
 * Pairs a logged action name with string parameters, which default to empty. The companion holds
 * the action names and the action_type parameter key.
 */
package com.lanvonor.domain.weight

data class BodyCompositionActionLog(
    val actionName: String,
    val params: Map<String, String> = mutableMapOf(),
) {
    companion object {
        const val OPEN_DETAIL_BODY_COMPOSITION_VIEW_LOG = "body_composition_board"
        const val CHECK_ALL_DATA_ACTION_NAME = "body_composition_all_data_button"
        const val OPEN_DETAIL_BODY_COMPOSITION_ACTION_NAME = "body_composition_element_button"
        const val OPEN_DETAIL_BODY_COMPOSITION_PARAM_KEY = "action_type"
    }
}
