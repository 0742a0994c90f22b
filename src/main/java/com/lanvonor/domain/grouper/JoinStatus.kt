/*
 * Join states keyed by server string. Parse returns NOT_JOINED when no entry's string matches.
 */
package com.lanvonor.domain.grouper

enum class JoinStatus(private val serverString: String) {
    JOINED("joined"),
    NOT_JOINED("not_joined");

    companion object {
        fun parse(serverString: String): JoinStatus = (values().find { it.serverString == serverString }) ?: NOT_JOINED
    }
}
