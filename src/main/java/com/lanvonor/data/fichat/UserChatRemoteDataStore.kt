/*
 * Loads, pages and posts messages of a one-to-one user chat room through the chat API service.
 * Every post returned by starting a chat, opening the room or sending a message is added to one
 * shared GivenPosts. Paging through older or newer messages is handed to that GivenPosts, together
 * with a function that loads one page by number. The same instance should therefore serve every
 * call for a room so that its record stays complete.
 */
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
        /**
         * This one value is both the page size sent to the server and the size GivenPosts is built
         * with.
         */
        private const val MESSAGE_COUNT = 20
    }

    /**
     * This state lives as long as this store and is filled by several methods.
     */
    private val givenPosts = GivenPosts(MESSAGE_COUNT)

    fun startChatRoom(userId: Int): Observable<FincChatRoomMessages> {
        // Every emitted response adds its posts, not only the first one.
        return chatService.startDirectChatWithUser(userId)
            .doOnNext { givenPosts.add(it.chatRoom.postMessages) }
    }

    fun fetchChatRoom(userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId): Single<FincChatRoomMessages> {
        // The room is always opened at page 1, and its posts are recorded once the single response
        // arrives.
        return chatService.showChatRoom(userChatRoomId.id, 1, MESSAGE_COUNT, null).singleOrError()
            .doOnSuccess { givenPosts.add(it.chatRoom.postMessages) }
    }

    fun fetchChatRoomMessages(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        since: String? = null,
        until: String? = null
    ): Single<FincChatRoomMessages> {
        // until asks for older messages, else (since) newer ones: told apart by the posts given to the
        // room (GivenPosts).
        val read = { page: Int ->
            chatService.showChatRoom(userChatRoomId.id, page, MESSAGE_COUNT, null).singleOrError()
        }
        // The values of since and until are not sent to the server. Only whether until is non-null
        // picks the direction; with both null, newer is used.
        return if (until != null) givenPosts.older(read) else givenPosts.newer(read)
    }

    fun postMessage(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Observable<FincChatPost> {
        // The multipart body is built before the request, and upload progress is reported to
        // uploadingProgress.
        val parts = postData.convertToMultiPart(contentResolver, uploadingProgress)
        return chatService.postMessageToUserChatRoom(
            userChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            parts
        ).doOnNext { givenPosts.add(listOf(it.chatPostMessage)) }
    }

    fun fetchLatestChatRoom(
        userChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        postedAfter: Date
    ): Observable<FincChatRoomMessages> {
        // Fetches posts made after postedAfter without adding them to givenPosts.
        return chatService.fetchLatestChatPostWithUser(userChatRoomId.id, postedAfter)
    }
}
