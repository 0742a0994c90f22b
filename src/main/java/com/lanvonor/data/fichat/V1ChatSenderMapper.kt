/*
 * Maps a V1 chat sender to a domain user member, wraps its post image URL into an ImageUrl with
 * null extra fields, and marks it isMe when fincUserId equals userId.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.FincChatSender
import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatMemberId

fun FincChatSender.convertToChatMember(userId: Int): FiChatMember {
    return FiChatMember(
        id = FiChatMemberId.UserMemberId(fincUserId),
        displayName = displayName,
        image = postImageUrl?.let {
            ImageUrl(it, null, null)
        },
        isMe = fincUserId == userId
    )
}
