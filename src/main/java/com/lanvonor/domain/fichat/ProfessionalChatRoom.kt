package com.lanvonor.domain.fichat

import co.jp.lanvonor.domain.common.Image

/**
 * A chat room with a professional, reached through its broadcast-post group.
 */
data class ProfessionalChatRoom(
    val broadcastPostGroupId: Int,
    val name: String,
    val image: Image
)
