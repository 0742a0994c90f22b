package com.lanvonor.domain.fichat

/**
 * Room type string of a chat room list entry.
 */
enum class ChatRoomType(val value: String) {
    GROUP("group_chat_room"),
    CHAT_COACHING("chat_coaching_room"),
    UNKNOWN("");

    companion object {
        fun parse(value: String): ChatRoomType = values().firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
