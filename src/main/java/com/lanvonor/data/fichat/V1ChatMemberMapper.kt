package com.lanvonor.data.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.FincChatMember
import com.lanvonor.domain.common.model.FincImage
import com.lanvonor.domain.fichat.FiChatMember
import com.lanvonor.domain.fichat.FiChatMemberId

fun FincChatMember.convertToChatMember(): FiChatMember {
    // isRegistered is always true for members mapped here.
    return FiChatMember(
        id = FiChatMemberId.UserMemberId(fincUserId),
        displayName = userName,
        image = image.mapImage(),
        isMe = true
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
