/*
 * Turns a room list response into FiChatRooms, converting each room into a list item. The item's
 * id type is chosen by matching roomType against ChatRoomResponse values, and unmatched types
 * still produce an item.
 */
@file:JvmName("ChatRoomsDTOKt")

package com.lanvonor.data.fichat.dto.chatroomlist

import com.lanvonor.data.fichat.toImageUrl
import com.lanvonor.domain.common.CursorPagingResult
import com.lanvonor.domain.fichat.FiChatRoomListItem
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.fichat.FiChatRooms

/**
 * The room list is wrapped in a CursorPagingResult with a fixed first argument of 1, whatever the
 * response holds.
 */
internal fun ChatRoomsDTO.toDomainObject() =
    FiChatRooms(
        CursorPagingResult(1, data.map { it.toDomainObject() })
    )

/**
 * Arguments are positional; the two nulls fill slots this DTO has no data for.
 */
internal fun ChatRoomDTO.toDomainObject() =
    FiChatRoomListItem(
        getToChatRoomId(),
        image.toImageUrl(),
        name,
        null,
        lastSentAt,
        lastSentMessage,
        unreadCount,
        null,
    )

internal fun ChatRoomDTO.getToChatRoomId(): FiChatRoomId {
    // For example, a roomType equal to ChatRoomResponse.USER.value yields
    // UserChatRoomId(chatRoomId), while a string matching no constant gives UnknownChatRoomId with
    // the same number.
    return when (roomType) {
        ChatRoomResponse.GROUP.value -> FiChatRoomId.GroupChatRoomId(chatRoomId)
        ChatRoomResponse.CHAT_COACHING.value -> FiChatRoomId.ChatCoachingRoomId(chatRoomId)
        ChatRoomResponse.USER.value -> FiChatRoomId.DirectChatRoomId.UserChatRoomId(chatRoomId)
        ChatRoomResponse.OFFICIAL_ACCOUNT.value -> FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId(chatRoomId)
        ChatRoomResponse.ADMIN.value -> FiChatRoomId.DirectChatRoomId.AdminChatRoomId(chatRoomId)
        else -> FiChatRoomId.UnknownChatRoomId(chatRoomId)
    }
}
