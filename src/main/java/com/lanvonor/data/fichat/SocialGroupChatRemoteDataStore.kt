/*
 * Loads one page of messages for a social group chat room through the chat API service.
 */
package com.lanvonor.data.fichat

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Observable

class SocialGroupChatRemoteDataStore(private val chatService: FincChatApiService) {
    fun fetchChatRoom(
        socialGroupRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier,
        page: Int
    ): Observable<FincChatRoomMessages> {
        // The page size is fixed at 20, and only the group id is taken from the identifier.
        return chatService.fetchSocialGroupChatRoom(
            socialGroupRoomUniqueIdentifier.socialGroupId,
            page,
            20
        )
    }
}
