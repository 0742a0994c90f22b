/*
 * Maps server mission type strings to enum constants.
 */
package com.lanvonor.domain.mission

enum class MissionType(private val serverString: String) {
    USER("user_mission"),
    GROUPER("grouper_mission"),
    UNKNOWN("");

    companion object {
        /**
         * Linear search over values(); unrecognised strings become UNKNOWN.
         */
        fun parse(serverString: String) = values().find { it.serverString == serverString } ?: UNKNOWN
    }
}
