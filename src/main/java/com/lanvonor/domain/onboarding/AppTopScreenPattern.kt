/*
 * Patterns for the app top screen, each matched to a string sent by the server.
 */
package com.lanvonor.domain.onboarding

import java.io.Serializable

enum class AppTopScreenPattern(val serverString: String) : Serializable {
    NORMAL_TOP_PAGE("normal_top_page"),
    PREMIUM_WEB_PURCHASED("premium_web_purchased"),
    PLAY_WEB_PURCHASED("play_web_purchased");

    companion object {
        /**
         * Unmatched strings fall back: "play_web_purchased" gives PLAY_WEB_PURCHASED, while "x"
         * gives NORMAL_TOP_PAGE.
         */
        @JvmStatic
        fun parse(
            serverString: String
        ) = values().find { it.serverString == serverString } ?: NORMAL_TOP_PAGE
    }
}
