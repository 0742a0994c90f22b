package com.lanvonor.data.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.FincChatMember
import com.lanvonor.domain.common.model.FincImage
import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatMemberId

/** A member is the user's own when its id is the signed-in user's [userId]. */
fun FincChatMember.convertToChatMember(userId: Int): FiChatMember {
    return FiChatMember(
        id = FiChatMemberId.UserMemberId(fincUserId),
        displayName = userName,
        image = image.mapImage(),
        isMe = fincUserId == userId
    )
}

/**
 * Yields null when there is no image or no URL; only url is filled.
 */
private fun FincImage.mapImage() = image?.url?.let { url ->
    ImageUrl(
        original = url,
        medium = null,
        small = null
    )
}
