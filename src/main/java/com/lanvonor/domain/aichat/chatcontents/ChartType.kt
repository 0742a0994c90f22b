/*
 * Maps server chart type strings to constants, falling back to UNKNOWN for any unmatched string.
 */
package com.lanvonor.domain.aichat.chatcontents

enum class ChartType(private val serverString: String) {
    BAR("bar"),
    UNKNOWN("");

    companion object {
        fun parse(serverString: String): ChartType =
            values().find { it.serverString == serverString } ?: UNKNOWN
    }
}
