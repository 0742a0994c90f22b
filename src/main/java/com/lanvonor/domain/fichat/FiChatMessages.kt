/*
 * Holds received chat messages with an optional latest-message time and summary.
 */
package com.lanvonor.domain.fichat

import java.util.Date

data class FiChatMessages(
  val messages: List<FiChatReceivedMessage> = emptyList(),
  val latestMessageAt: Date? = null,
  val latestMessageSummary: String? = null,
)
