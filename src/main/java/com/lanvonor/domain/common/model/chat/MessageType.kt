/*
 * Lists the kinds of chat message by the string the server sends for each kind.
 */
package com.lanvonor.domain.common.model.chat

enum class MessageType(val serverString: String) {
    TEXT("text"),
    IMAGE("image"),
    STAMP("stamp"),
    NOTIFICATION("notification"),
    HTML("html"),
    VERTICAL_COMPONENT("vertical_component"),
    VIDEO("video"),
    ;

    companion object {
        /**
         * Returns null for unknown types, so callers must handle kinds they don't support.
         */
        fun parse(serverString: String): MessageType? {
            return values().firstOrNull { serverString == it.serverString }
        }
    }
}
