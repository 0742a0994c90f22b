/*
 * Organizer roles keyed by server string. Parse returns the entry whose string matches, or UNKNOWN
 * if none does.
 */
package com.lanvonor.domain.grouper

enum class OrganizerType(private val serverString: String) {
    BOT("bot"),
    ORGANIZER("organizer"),
    STAFF("staff"),
    UNKNOWN("");

    companion object {
        fun parse(serverString: String): OrganizerType = (values().find { it.serverString == serverString }) ?: UNKNOWN
    }
}
