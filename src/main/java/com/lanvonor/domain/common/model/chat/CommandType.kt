/*
 * Maps the command strings the server sends to enum constants for chat message commands.
 */
package com.lanvonor.domain.common.model.chat

enum class CommandType(val serverString: String) {
    GROUP_CHAT_ROOM_MESSAGE("fi_chat_group_chat_room_message"),
    AMADEUS_INDIRECT_MESSAGE("amadeus_indirect_message"),
    MESSAGE_CAPTURE_SHARE("fi_chat_message_capture_share"),

    ;

    companion object {
        /**
         * Matches exact and case-sensitive, and returns null rather than throwing for unknown
         * strings.
         */
        fun parse(serverString: String): CommandType? {
            return values().firstOrNull { serverString == it.serverString }
        }
    }
}
