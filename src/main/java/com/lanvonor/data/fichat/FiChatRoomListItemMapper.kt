/*
 * Maps chat room records from the common model into fichat domain types. ChatRoom and Room share
 * one id rule: the room type selects a group or chat coaching id. Only when that result is unknown
 * does the target type select a user, official account or admin direct chat id. Otherwise the id
 * stays unknown.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.common.model.FincChatRooms
import com.lanvonor.domain.fichat.ChatRoomType
import com.lanvonor.domain.fichat.FiChatRoomListItem
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.TargetRoomType

/**
 * Builds the list item from the resolved room id and the image converted to a URL, passing the
 * other fields positionally.
 */
fun FincChatRoomMessages.ChatRoom.toFiChatRoomListItem(): FiChatRoomListItem {
    return FiChatRoomListItem(
        getChatRoomId(),
        image.toImageUrl(),
        name,
        subtitle,
        lastSentAt,
        lastSentMessage,
        unreadCount,
        label
    )
}

fun FincChatRoomMessages.ChatRoom.getChatRoomId() =
    convertToChatRoomId(chatRoomId, chatRoomType, targetType)

fun FincChatRooms.Room.getChatRoomId() =
    convertToChatRoomId(chatRoomId, chatRoomType, targetType)

private fun convertToChatRoomId(
    chatRoomId: Int,
    chatRoomType: String?,
    targetType: String?
): FiChatRoomUniqueIdentifier.FiChatRoomId {
    // A null chatRoomType or targetType is handed to parse as an empty string instead of null.
    var roomId: FiChatRoomUniqueIdentifier.FiChatRoomId = when (ChatRoomType.parse(chatRoomType ?: "")) {
        ChatRoomType.GROUP -> FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId(chatRoomId)
        ChatRoomType.CHAT_COACHING ->
            FiChatRoomUniqueIdentifier.FiChatRoomId.ChatCoachingRoomId(chatRoomId)
        else -> FiChatRoomUniqueIdentifier.FiChatRoomId.UnknownChatRoomId(chatRoomId)
    }
    // Unknown room types fall back to the target type to resolve direct chat rooms
    if (roomId is FiChatRoomUniqueIdentifier.FiChatRoomId.UnknownChatRoomId) {
        // For example, id 42 whose room type is neither GROUP nor CHAT_COACHING but whose target
        // parses to ADMIN becomes AdminChatRoomId(42); the number is never altered.
        roomId = when (TargetRoomType.parse(targetType ?: "")) {
            TargetRoomType.USER -> {
                FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId(
                    chatRoomId
                )
            }
            TargetRoomType.OFFICIAL_ACCOUNT -> {
                FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId(
                    chatRoomId
                )
            }
            TargetRoomType.ADMIN -> {
                FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId(
                    chatRoomId
                )
            }
            else -> FiChatRoomUniqueIdentifier.FiChatRoomId.UnknownChatRoomId(chatRoomId)
        }
    }
    return roomId
}
