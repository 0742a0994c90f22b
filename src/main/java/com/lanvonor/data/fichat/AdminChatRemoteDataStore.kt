/*
 * Calls the admin direct-chat endpoints of the chat API and records each batch of posts received
 * in a GivenPosts instance built with the 20-message page size. Starting a room, fetching it and
 * posting a message all add to that shared record. fetchChatRoomMessages then lets the record
 * decide which page to read, so paging depends on what earlier calls on the same instance have
 * added. Polling for the latest posts does not touch the record.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatPost
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.Date

class AdminChatRemoteDataStore(
    private val contentResolver: ContentResolver,
    private val chatService: FincChatApiService
) {
    companion object {
        private const val MESSAGE_COUNT = 20
    }

    private val givenPosts = GivenPosts(MESSAGE_COUNT)

    fun startChatRoom(id: Int): Observable<FincChatRoomMessages> =
        chatService.startDirectChatWithAdmin(id).doOnNext { givenPosts.add(it.chatRoom.postMessages) }

    fun fetchChatRoom(
        adminChatRoomId: AdminChatRoomId
    ): Single<FincChatRoomMessages> {
        // Always requests page 1 with MESSAGE_COUNT messages and a null last argument.
        // singleOrError fails if the service emits no item or more than one.
        return chatService.withAdminShowChatRoom(adminChatRoomId.id, 1, MESSAGE_COUNT, null)
            .singleOrError()
            .doOnSuccess { givenPosts.add(it.chatRoom.postMessages) }
    }

    fun fetchChatRoomMessages(
        adminChatRoomId: AdminChatRoomId,
        beforeMessageId: String? = null,
        afterMessageId: String? = null
    ): Single<FincChatRoomMessages> {
        // beforeMessageId asks for older messages, else (afterMessageId) newer ones: told apart by the
        // posts given to the room (GivenPosts).
        val read = { page: Int ->
            chatService.withAdminShowChatRoom(adminChatRoomId.id, page, MESSAGE_COUNT, null).singleOrError()
        }
        // Only whether beforeMessageId is null affects the result, since neither id value is
        // passed to the service. GivenPosts chooses the page number that read is called with.
        return if (beforeMessageId != null) givenPosts.older(read) else givenPosts.newer(read)
    }

    fun postMessage(
        adminChatRoomId: AdminChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Observable<FincChatPost> {
        val contentRequestBody = postData.convertToMultiPart(contentResolver, uploadingProgress)
        return chatService.postMessageToAdminChatRoom(
            adminChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            contentRequestBody
        ).doOnNext { givenPosts.add(listOf(it.chatPostMessage)) }
    }

    fun fetchLatestChatRoom(
        adminChatRoomId: AdminChatRoomId,
        postedAfter: Date
    ): Observable<FincChatRoomMessages> =
        chatService.fetchLatestChatPostWithAdmin(
            adminChatRoomId.id,
            postedAfter
        )
}
