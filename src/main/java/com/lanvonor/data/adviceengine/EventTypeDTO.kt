/*
 * Maps wire event-type strings to enum constants: parse needs an exact, case-sensitive match and
 * returns UNKNOWN when no constant's type matches.
 */
package com.lanvonor.data.adviceengine

enum class EventTypeDTO(val type: String) {

    CUSTOM_URL_SCHEME("custom_url_scheme"),
    TRANSITION_MISSION_PROGRAM_DETAIL("transition_mission_program_detail"),
    SHOW_FINC_WEBVIEW_WITH_AUTH("show_finc_webview_with_auth"),
    CLOSE("close"),
    UNKNOWN(""),
    ;

    companion object {
        @JvmStatic
        fun parse(type: String): EventTypeDTO {
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
