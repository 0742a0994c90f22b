/*
 * Maps the server's action type strings onto enum values.
 */
package com.lanvonor.domain.common.model.chat

enum class ActionType(val serverString: String) {
    DEEPLINK("deeplink"),
    COMMAND("command");

    companion object {
        /**
         * Scans every value for an exact, case-sensitive match, so an unknown string such as
         * "Deeplink" returns null instead of throwing.
         */
        fun parse(serverString: String): ActionType? {
            for (type in values()) {
                if (serverString == type.serverString) {
                    return type
                }
            }
            return null
        }
    }
}
