package com.lanvonor.domain.fichat

import co.jp.lanvonor.domain.common.Image

/**
 * A chat room with a professional, reached through its broadcast-post group.
 */
data class ProfessionalChatRoom(
    val groupId: Int,
    val groupName: String,
    val image: Image
) {
    val fiChatRoomUniqueIdentifier: FiChatRoomUniqueIdentifier
        get() = FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
            FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId(groupId)
        )
}
