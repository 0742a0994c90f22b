package com.lanvonor.data.fichat

import android.content.ContentResolver

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatPost
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

import java.util.Date

class UserChatRemoteDataStore(private val contentResolver: ContentResolver, private val chatService: FincChatApiService) {
    companion object {
        private const val MESSAGE_COUNT = 20
    }

    /**
     * Takes the other user's plain id, not a room identifier.
     */
    fun startChatRoom(userId: Int): Observable<FincChatRoomMessages> {
        return chatService.startDirectChatWithUser(userId)
    }

    fun fetchChatRoom(userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId): Single<FincChatRoomMessages> {
        return chatService.showChatRoom(userChatRoomId.id, 1, MESSAGE_COUNT, null).singleOrError()
    }

    fun fetchChatRoomMessages(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        since: String? = null,
        until: String? = null
    ): Single<FincChatRoomMessages> {
        // The room's endpoint pages by page and count only: its newest page is fetched.
        return chatService.showChatRoom(userChatRoomId.id, 1, MESSAGE_COUNT, null).singleOrError()
    }

    fun postMessage(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Observable<FincChatPost> {
        // The multipart body is built before the request is made, with uploadingProgress handed to
        // the conversion.
        val parts = postData.convertToMultiPart(contentResolver, uploadingProgress)
        // The message's uuid value and its message type's content type go with the parts, keyed by
        // the numeric room id.
        return chatService.postMessageToUserChatRoom(
            userChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            parts
        )
    }

    fun fetchLatestChatRoom(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        postedAfter: Date
    ): Observable<FincChatRoomMessages> {
        // postedAfter is passed through unchanged with the numeric room id.
        return chatService.fetchLatestChatPostWithUser(userChatRoomId.id, postedAfter)
    }
}
