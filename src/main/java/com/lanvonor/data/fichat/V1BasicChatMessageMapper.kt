/*
 * Converts a wire chat post into a domain received message, choosing by postType. "message"
 * becomes a text message, "image" becomes an image message only when it carries a URL, and any
 * other type yields null. Each result gets a fresh random UUID, so converting the same post twice
 * gives two different uuids.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.FincChatPostMessage
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import java.util.UUID

fun FincChatPostMessage.convertToChatReceivedMessage(fincUserId: Int): FiChatReceivedMessage? {
    return when (postType) {
        "message" -> {
            FiChatReceivedMessage.TextMessage(
                uuid = FiChatRoomUniqueIdentifier.FiChatMessageUuid(UUID.randomUUID().toString()),
                text = message,
                id = id,
                date = postedAt,
                sender = sender.convertToChatMember(fincUserId)
            )
        }
        "image" -> {
            // If the image has no URL, null is returned, and callers then drop the post or fail.
            val url = image.image?.url
            if (url != null) {
                FiChatReceivedMessage.ImageMessage(
                    uuid = FiChatRoomUniqueIdentifier.FiChatMessageUuid(UUID.randomUUID().toString()),
                    imageUrl = url,
                    action = null,
                    id = id,
                    date = postedAt,
                    sender = sender.convertToChatMember(fincUserId)
                )
            } else null
        }
        else -> null
    }
}
