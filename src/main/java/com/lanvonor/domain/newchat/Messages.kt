/*
 * Pairs a list of chat messages with the time they were last read.
 */
package com.lanvonor.domain.newchat

import java.time.OffsetDateTime

data class Messages(
    val latestReadAt: OffsetDateTime,
    val messages: List<Message>
) {
    data class Cursor(val value: String)
}
