/*
 * Calls the official-account chat API and records the posts that come back from starting a room,
 * loading its first page or posting in a GivenPosts instance held by this object.
 * fetchChatRoomMessages gives GivenPosts a function that reads one page and lets it pick the page
 * to request. fetchLatestChatRoom leaves GivenPosts alone. Because the record belongs to this
 * instance, paging depends on the earlier calls made through the same object.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.FincChatPost
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

import java.util.Date

class OfficialAccountChatRemoteDataStore(
    private val contentResolver: ContentResolver,
    private val chatService: FincChatApiService
) {
    companion object {
        private const val MESSAGE_COUNT = 20
    }

    /**
     * Sized with MESSAGE_COUNT, the same page size passed on every room request here.
     */
    private val givenPosts = GivenPosts(MESSAGE_COUNT)

    fun startChatRoom(officialAccountId: Int): Observable<FincChatRoomMessages> {
        return chatService.startDirectChatWithOfficialAccount(
            officialAccountId
        ).doOnNext { givenPosts.add(it.chatRoom.postMessages) }
    }

    fun fetchChatRoom(
        officialAccountChatRoomId: OfficialAccountChatRoomId,
    ): Single<FincChatRoomMessages> {
        // Always asks for page 1 with MESSAGE_COUNT posts. singleOrError fails if the Observable
        // emits nothing or more than one item.
        return chatService.withOfficialAccountShowChatRoom(officialAccountChatRoomId.id, 1, MESSAGE_COUNT, null)
            .singleOrError()
            .doOnSuccess { givenPosts.add(it.chatRoom.postMessages) }
    }

    fun fetchChatRoomMessages(
        officialAccountChatRoomId: OfficialAccountChatRoomId,
        cursor: String? = null,
        uuid: String? = null
    ): Single<FincChatRoomMessages> {
        // uuid asks for older messages, else (cursor) newer ones: told apart by the posts given to the
        // room (GivenPosts).
        val read = { page: Int ->
            chatService.withOfficialAccountShowChatRoom(officialAccountChatRoomId.id, page, MESSAGE_COUNT, null)
                .singleOrError()
        }
        // GivenPosts supplies the page numbers passed to read and decides which page is requested.
        return if (uuid != null) givenPosts.older(read) else givenPosts.newer(read)
    }

    fun postMessage(
        officialAccountChatRoomId: OfficialAccountChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>,
    ): Observable<FincChatPost> {
        val multipartBodyPart =
            postData.convertToMultiPart(contentResolver, uploadingProgress)

        // Once the server returns the posted message, it is recorded as a one-item list.
        return chatService.postMessageToOfficialAccountChatRoom(
            officialAccountChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            multipartBodyPart
        ).doOnNext { givenPosts.add(listOf(it.chatPostMessage)) }
    }

    fun fetchLatestChatRoom(
        officialAccountChatRoomId: OfficialAccountChatRoomId,
        postedAfter: Date,
    ): Observable<FincChatRoomMessages> {
        // Posts fetched here are not added to GivenPosts.
        return chatService.fetchLatestChatPostWithOfficialAccount(
            officialAccountChatRoomId.id,
            postedAfter,
        )
    }
}
