package com.lanvonor.domain.fichat

import evmero.MessageId
import evmero.PostingMessageIdentifier
import evmero.RoomId

import java.io.Serializable

/**
 * Identifies a chat room, either by its own id or by what the room is opened for (a user, an
 * official account, an admin, a social group, a broadcast-post group).
 */
sealed class FiChatRoomUniqueIdentifier : Serializable {

    sealed class FiChatRoomId : FiChatRoomUniqueIdentifier(), RoomId {
        abstract val id: Int

        sealed class DirectChatRoomId : FiChatRoomId() {
            data class UserChatRoomId(override val id: Int) : DirectChatRoomId()
            data class OfficialAccountChatRoomId(override val id: Int) : DirectChatRoomId()
            data class AdminChatRoomId(override val id: Int) : DirectChatRoomId()
        }

        data class GroupChatRoomId(override val id: Int) : FiChatRoomId()
        data class ChatCoachingRoomId(override val id: Int) : FiChatRoomId()
        data class UnknownChatRoomId(override val id: Int) : FiChatRoomId()
    }

    data class UserRoomUniqueIdentifier(val userId: Int) : FiChatRoomUniqueIdentifier()
    data class OfficialAccountRoomUniqueIdentifier(val officialAccountId: Int) : FiChatRoomUniqueIdentifier()
    data class AdminRoomUniqueIdentifier(val adminId: Int) : FiChatRoomUniqueIdentifier()
    data class SocialGroupRoomUniqueIdentifier(val socialGroupId: Int) : FiChatRoomUniqueIdentifier()
    data class BroadcastPostGroupRoomUniqueIdentifier(
        val broadcastPostGroupIdentifier: BroadcastPostGroupIdentifier
    ) : FiChatRoomUniqueIdentifier()

    /**
     * A broadcast-post group is known either by its own id or by its owner.
     */
    sealed class BroadcastPostGroupIdentifier : Serializable {
        data class BroadcastPostGroupId(val id: Int) : BroadcastPostGroupIdentifier()
        data class OwnerInfo(val type: OwnerType, val id: Int) : BroadcastPostGroupIdentifier()
    }

    enum class OwnerType(val serverString: String) {
        SOCIAL_GROUP("social_group"),
        COMMUNITY("community");

        companion object {
            /**
             * Unknown strings are refused, so an owner is never guessed.
             */
            fun parse(serverString: String): OwnerType =
                values().firstOrNull { it.serverString == serverString }
                    ?: throw IllegalArgumentException("unknown owner type: $serverString")
        }
    }

    /**
     * Identifies one message, also while it is still being posted.
     */
    data class FiChatMessageUuid(val value: String) : MessageId, PostingMessageIdentifier
}
