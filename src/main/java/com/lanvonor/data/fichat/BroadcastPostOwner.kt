/*
 * Converts broadcast post owner data in both directions between the server DTO and the domain
 * owner info, mapping the owner type and the id.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.chat.BroadcastPostOwnerDTO
import com.lanvonor.domain.common.model.chat.BroadcastPostOwnerRequestDTO
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

/**
 * toInt keeps only the low 32 bits of ownerId, and the reverse function widens it back with
 * toLong.
 */
fun BroadcastPostOwnerDTO.convertToOwnerInfo(): FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo =
    FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo(
        type = FiChatRoomUniqueIdentifier.OwnerType.parse(ownerType),
        id = ownerId.toInt()
    )

/**
 * The owner type goes to the server as its serverString, which is the same field
 * convertToOwnerInfo hands to OwnerType.parse.
 */
fun FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo.convertToBroadCastPostOwnerInfoRequest(): BroadcastPostOwnerRequestDTO =
    BroadcastPostOwnerRequestDTO(
        broadcastPostOwner = BroadcastPostOwnerDTO(
            ownerType = type.serverString,
            ownerId = id.toLong()
        )
    )
