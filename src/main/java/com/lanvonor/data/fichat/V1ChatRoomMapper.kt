/*
 * Converts a V1 chat room response into domain chat room models, with one function per room kind:
 * admin, official account and user direct rooms, plus group rooms. Each function maps the room's
 * post messages through convertToChatReceivedMessage and drops any that come back null. It maps
 * members through convertToChatMember with the viewing user's id, so that user is flagged as isMe.
 * Every room starts with empty sending and failed lists and an unread count of zero. The three
 * direct-room functions differ only in the id wrapper; the group function adds an image, a
 * notification setting and owner info.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.OwnerType

/**
 * Unread count given to every room built in this file, since none of these mappers reads an unread
 * value from the response.
 */
private const val NO_UNREAD_COUNT = 0

/**
 * userId is only passed down to the message and member mappers, where it decides which entries
 * belong to the current user.
 */
fun FincChatRoomMessages.convertToAdminChatRoom(userId: Int): FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.AdminChatRoomId> {
    // hasMessage is derived from this filtered list, so a room whose posts all map to null reports
    // hasMessage false even though the response held posts.
    val messageList = chatRoom.postMessages.mapNotNull { it.convertToChatReceivedMessage(userId) }
    val id = FiChatRoomId.DirectChatRoomId.AdminChatRoomId(chatRoom.chatRoomId)
    return FiChatRoom.DirectChatRoom(
        id = id,
        hasMessage = messageList.isNotEmpty(),
        name = chatRoom.name,
        description = chatRoom.subtitle,
        members = chatRoom.members.map { it.convertToChatMember(userId) },
        messages = messageList,
        sendingMessages = emptyList(),
        failedMessages = emptyList(),
        isFormEnabled = !chatRoom.formDisabled,
        unreadMessageCount = NO_UNREAD_COUNT
    )
}

/**
 * Same mapping as the admin room, but the room id is wrapped as an official account id.
 */
fun FincChatRoomMessages.convertToOfficialChatRoom(userId: Int): FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId> {
    val messageList = chatRoom.postMessages.mapNotNull { it.convertToChatReceivedMessage(userId) }
    val id = FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId(chatRoom.chatRoomId)
    return FiChatRoom.DirectChatRoom(
        id = id,
        hasMessage = messageList.isNotEmpty(),
        name = chatRoom.name,
        description = chatRoom.subtitle,
        members = chatRoom.members.map { it.convertToChatMember(userId) },
        messages = messageList,
        sendingMessages = emptyList(),
        failedMessages = emptyList(),
        isFormEnabled = !chatRoom.formDisabled,
        unreadMessageCount = NO_UNREAD_COUNT
    )
}

/**
 * The group variant builds the image from the URL alone, with the other two ImageUrl fields null,
 * and yields no image when either the image or its url is missing. Owner info is always
 * SOCIAL_GROUP with id 0, whatever the response holds.
 */
fun FincChatRoomMessages.convertToGroupChatRoom(userId: Int): FiChatRoom.GroupChatRoom {
    val messageList = chatRoom.postMessages.mapNotNull { it.convertToChatReceivedMessage(userId) }
    val id = FiChatRoomId.GroupChatRoomId(chatRoom.chatRoomId)
    return FiChatRoom.GroupChatRoom(
        id = id,
        hasMessage = messageList.isNotEmpty(),
        name = chatRoom.name,
        description = chatRoom.subtitle,
        members = chatRoom.members.map { it.convertToChatMember(userId) },
        messages = messageList,
        sendingMessages = emptyList(),
        failedMessages = emptyList(),
        isFormEnabled = !chatRoom.formDisabled,
        unreadMessageCount = NO_UNREAD_COUNT,
        imageUrl = chatRoom.image.image?.url?.let { urlString -> ImageUrl(urlString, null, null) },
        notificationSetting = FiChatRoom.NotificationSetting(isEnabled = chatRoom.pushNotifable),
        ownerInfo = BroadcastPostGroupIdentifier.OwnerInfo(type = OwnerType.SOCIAL_GROUP, id = 0)
    )
}

/**
 * Same mapping as the admin room, but the room id is wrapped as a user chat room id.
 */
fun FincChatRoomMessages.convertToUserChatRoom(userId: Int): FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.UserChatRoomId> {
    val messageList = chatRoom.postMessages.mapNotNull { it.convertToChatReceivedMessage(userId) }
    val id = FiChatRoomId.DirectChatRoomId.UserChatRoomId(chatRoom.chatRoomId)
    return FiChatRoom.DirectChatRoom(
        id = id,
        hasMessage = messageList.isNotEmpty(),
        name = chatRoom.name,
        description = chatRoom.subtitle,
        members = chatRoom.members.map { it.convertToChatMember(userId) },
        messages = messageList,
        sendingMessages = emptyList(),
        failedMessages = emptyList(),
        isFormEnabled = !chatRoom.formDisabled,
        unreadMessageCount = NO_UNREAD_COUNT
    )
}
