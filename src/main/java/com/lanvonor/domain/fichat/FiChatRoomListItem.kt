/*
 * Carries one chat room's fields for display in a room list as a FiChatRoomSummary. The unread
 * count defaults to zero and the label to null.
 */
package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import java.util.Date

data class FiChatRoomListItem(
  override val chatRoomId: FiChatRoomId,
  override val iconImage: ImageUrl?,
  override val title: String,
  override val subtitle: String?,
  override val latestSentAt: Date?,
  override val latestSentMessage: String?,
  override val unreadCount: Int = 0,
  override val label: String? = null
): FiChatRoomSummary
