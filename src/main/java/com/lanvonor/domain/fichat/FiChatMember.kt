package com.lanvonor.domain.fichat

import com.lanvonor.domain.common.ImageUrl

/**
 * チャット参加メンバー
 */
data class FiChatMember(
    val id: FiChatMemberId,
    val displayName: String,
    val image: ImageUrl?,
    val isMe: Boolean,
)
