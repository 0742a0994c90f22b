/*
 * Opens a group chat room for a broadcast post through the chat API service, choosing the request
 * form by the kind of identifier the caller holds.
 */
package com.lanvonor.data.fichat

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.chat.ChatRoomDTO
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Observable

class BroadcastPostGroupChatRemoteDataStore(private val chatService: FincChatApiService) {
    /**
     * The when has no else and returns a value, so it covers every identifier kind. A group id is
     * widened to Long and sent directly, while owner info is first wrapped into an owner request
     * body.
     */
    fun startChatRoom(
        broadcastPostGroupIdentifier: FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier
    ): Observable<ChatRoomDTO> = when (broadcastPostGroupIdentifier) {
        is FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.BroadcastPostGroupId -> chatService.startGroupChatRoom(
            broadcastPostGroupIdentifier.id.toLong()
        )
        is FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo -> chatService.startGroupChatRoom(
            broadcastPostGroupIdentifier.convertToBroadCastPostOwnerInfoRequest()
        )
    }
}
