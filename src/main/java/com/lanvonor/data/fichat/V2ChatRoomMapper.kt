/*
 * Builds a domain group chat room from a V2 chat room DTO. Members and messages are mapped with
 * the viewer's userId, and owner info is resolved from the room type.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.BroadcastPostOwnerDTO
import com.lanvonor.domain.common.model.chat.ChatRoomDTO
import com.lanvonor.domain.common.model.chat.RoomType
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.OwnerType

/*
admin: FiChatRoomId.DirectChatRoomId.AdminChatRoomId
official: FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId
user: FiChatRoomId.DirectChatRoomId.UserChatRoomId
group: FiChatRoomId.GroupChatRoomId
 */
fun ChatRoomDTO.convertToGroupChatRoom(userId: Int): FiChatRoom.GroupChatRoom {
    // Unlike the V1 mapper, every message is mapped and none is dropped, hasMessage reflects the
    // raw list, and the unread count and latest-message fields come from the DTO.
    return FiChatRoom.GroupChatRoom(
        id = FiChatRoomId.GroupChatRoomId(id),
        hasMessage = messages.data.isNotEmpty(),
        name = name,
        description = description,
        members = members.data.map { it.convertToChatMember(userId) },
        messages = messages.data.map { it.convertToChatMessage(userId) },
        sendingMessages = emptyList(),
        failedMessages = emptyList(),
        isFormEnabled = formEnabled,
        unreadMessageCount = unreadCount,
        imageUrl = image.toImageUrl(),
        notificationSetting = FiChatRoom.NotificationSetting(isEnabled = pushEnabled),
        ownerInfo = convertToOwnerInfo(
            roomType = roomType,
            socialGroupId = socialGroupId,
            dto = broadcastPostOwner
        ),
        latestMessageAt = latestMessageAt,
        latestMessageSummary = latestMessageSummary,
    )
}

/**
 * Picks the owner source by room type: the social group id for social group rooms, or the
 * broadcast post owner DTO for broadcast post rooms.
 */
private fun convertToOwnerInfo(
    roomType: RoomType?,
    socialGroupId: Int?,
    dto: BroadcastPostOwnerDTO?
): BroadcastPostGroupIdentifier.OwnerInfo? {
    return when (roomType) {
        RoomType.SOCIAL_GROUP -> {
            // A social group room without socialGroupId throws an IllegalArgumentException with no
            // message, which aborts the whole convertToGroupChatRoom call.
            if (socialGroupId == null) throw IllegalArgumentException()
            BroadcastPostGroupIdentifier.OwnerInfo(
                type = OwnerType.SOCIAL_GROUP,
                id = socialGroupId
            )
        }
        // Broadcast post rooms likewise require the owner DTO and delegate to its own
        // convertToOwnerInfo. Any other room type, including null, leaves ownerInfo null.
        RoomType.BROADCAST_POST -> {
            if (dto == null) throw IllegalArgumentException()
            dto.convertToOwnerInfo()
        }
        else -> null
    }
}
