/*
 * Pairs a screen name with string key-value parameters and implements java.io.Serializable.
 */
package com.lanvonor.domain.popup

import java.io.Serializable

data class InformationViewActionLog(
        val screen: String,
        val params: Map<String, String> = mutableMapOf()
) : Serializable {

    companion object {
        /**
         * Key under which params can hold the action type.
         */
        const val CLIENT_POPUP_ACTION_TYPE_PARAM_KEY = "action_type"
        const val SHOW_FINC_PLUS_LP = "show_finc_plus_lp"
    }
}
