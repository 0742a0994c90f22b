/*
 * Turns a V2 chat message DTO into the matching domain received-message subtype by checking the
 * DTO's runtime type. Each branch wraps uuid as FiChatMessageUuid and copies id and postedAt.
 * Branches with a sender convert it through convertToChatMember with userId, so the viewer's own
 * messages are marked isMe. The when is used as a returned expression with no else, so the
 * compiler requires it to cover every ChatMessageDTO subtype. A new subtype therefore fails to
 * compile until it gets a branch here.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.toVideo
import com.lanvonor.domain.common.model.chat.ChatHTMLMessageDTO
import com.lanvonor.domain.common.model.chat.ChatImageMessageDTO
import com.lanvonor.domain.common.model.chat.ChatMessageDTO
import com.lanvonor.domain.common.model.chat.ChatNotificationMessageDTO
import com.lanvonor.domain.common.model.chat.ChatStampMessageDTO
import com.lanvonor.domain.common.model.chat.ChatTextMessageDTO
import com.lanvonor.domain.common.model.chat.ChatVerticalComponentMessageDTO
import com.lanvonor.domain.common.model.chat.ChatVideoMessageDTO
import com.lanvonor.domain.common.model.chat.UnknownMessageDTO
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid

fun ChatMessageDTO.convertToChatMessage(userId: Int): FiChatReceivedMessage {
    return when (val dto = this) {
        is ChatTextMessageDTO -> {
            FiChatReceivedMessage.TextMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                text = dto.text,
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is ChatImageMessageDTO -> {
            // Only the original image's url is kept. The action is converted with the message uuid
            // and stays null when the DTO has none.
            FiChatReceivedMessage.ImageMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                imageUrl = dto.image.original.url,
                action = dto.action?.convertToChatMessageAction(dto.uuid),
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is ChatStampMessageDTO -> {
            FiChatReceivedMessage.StampMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                stampId = dto.stampId,
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is ChatHTMLMessageDTO -> {
            FiChatReceivedMessage.HTMLMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                html = dto.html,
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is ChatNotificationMessageDTO -> {
            // Notification messages carry no sender, so no member conversion happens here.
            FiChatReceivedMessage.NotificationMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                title = dto.title,
                id = dto.id,
                date = dto.postedAt,
            )
        }
        is ChatVerticalComponentMessageDTO -> {
            // userId and the message uuid are passed down so that convertToVerticalComponent can
            // map nested members and tie its parts to this message.
            FiChatReceivedMessage.VerticalComponentMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                verticalComponent = dto.verticalComponent.convertToVerticalComponent(userId, dto.uuid),
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is ChatVideoMessageDTO -> {
            // The video DTO is converted through the shared toVideo extension from the common
            // domain package.
            FiChatReceivedMessage.VideoMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                video = dto.video.toVideo(),
                id = dto.id,
                date = dto.postedAt,
                sender = dto.sender.convertToChatMember(userId)
            )
        }
        is UnknownMessageDTO -> {
            // Unknown messages keep only uuid, id and date, and drop any payload or sender.
            FiChatReceivedMessage.UnknownMessage(
                uuid = FiChatMessageUuid(dto.uuid),
                id = dto.id,
                date = dto.postedAt,
            )
        }
    }
}
