package com.lanvonor.domain.fichat

/**
 * Target type string of a direct chat room list entry.
 */
enum class TargetRoomType(val value: String) {
    USER("user"),
    OFFICIAL_ACCOUNT("official_account"),
    ADMIN("admin"),
    UNKNOWN("");

    companion object {
        fun parse(value: String): TargetRoomType = values().firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
