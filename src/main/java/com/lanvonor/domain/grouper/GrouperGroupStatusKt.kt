/*
 * Converts a group id into the chat room identifier for that group. Fixing the JVM name keeps the
 * facade class name stable for Java callers.
 */
@file:JvmName("GrouperGroupStatusKt")

package com.lanvonor.domain.grouper

import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

fun GrouperGroupId.convertToChatRoomIdentifier(): FiChatRoomUniqueIdentifier? {
    // A CommunityGroupId becomes a community-owned broadcast room and a SocialGroupId becomes a
    // social group room. Any other id, such as UnknownGroupId, returns null.
    return when (this) {
        is CommunityGroupId -> {
            FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier(
                FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo(
                    FiChatRoomUniqueIdentifier.OwnerType.COMMUNITY,
                    this.id.toInt()
                )
            )
        }
        is SocialGroupId -> {
            FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier(this.id.toInt())
        }
        else -> null
    }
}
