/*
 * Wraps one cursor paging result of chat room summaries.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.CursorPagingResult

data class FiChatRooms(
  val data: CursorPagingResult<FiChatRoomSummary, Int>
)
