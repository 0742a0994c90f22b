/*
 * Forwards group chat requests to FincChatApiService, unwrapping each typed GroupChatRoomId to its
 * raw id and returning the service's reactive stream. The only exception is the raw-body post,
 * whose result is reduced to a Completable. The ContentResolver is used only when post data is
 * converted to a multipart body. No call order is imposed between the methods.
 */
package com.lanvonor.data.fichat

import android.content.ContentResolver

import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.domain.common.model.chat.ChatMessageDTO
import com.lanvonor.domain.common.model.chat.ChatMessagesDTO
import com.lanvonor.domain.common.model.chat.ChatRoomDTO
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single

import java.util.Date

import okhttp3.RequestBody

class GroupChatRemoteDataStore(
    private val contentResolver: ContentResolver,
    private val chatService: FincChatApiService
) {

    companion object {
        /**
         * Page size sent with every message fetch; fetchChatRoomMessages always passes it last, so
         * callers cannot ask for a different count.
         */
        private const val MESSAGE_COUNT_LIMIT = 20
    }

    fun fetchChatRoom(groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId): Observable<ChatRoomDTO> =
        chatService.fetchGroupChatRoom(groupChatRoomId.id)

    /**
     * Both cursors default to null and are forwarded as given. The repository sets only one of
     * them per call: afterMessageUuid by position, beforeMessageUuid by name.
     */
    fun fetchChatRoomMessages(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        afterMessageUuid: String? = null,
        beforeMessageUuid: String? = null
    ): Single<ChatMessagesDTO> = chatService.fetchGroupChatMessages(
        groupChatRoomId.id,
        afterMessageUuid,
        beforeMessageUuid,
        MESSAGE_COUNT_LIMIT
    )

    /**
     * The service receives the post's uuid value, the content type taken from its message type,
     * and a multipart body built from postData through contentResolver. uploadingProgress is only
     * handed on to that conversion.
     */
    fun postMessage(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Single<ChatMessageDTO> = chatService.postMessageToGroupChatRoom(
            groupChatRoomId.id,
            postData.uuid.value,
            postData.messageType.contentType,
            postData.convertToMultiPart(contentResolver, uploadingProgress)
        )

    /**
     * Overload for a body that is already built. Here the service gets the body before the uuid,
     * and toCompletable discards the response, so callers learn only whether the post succeeded or
     * failed.
     */
    fun postMessage(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        body: RequestBody,
        uuid: String
    ): Completable = chatService.postMessageToGroupChatRoom(groupChatRoomId.id, body, uuid).toCompletable()

    /**
     * postedAfter is passed through as a Date, and the result is a Single, whereas fetchChatRoom
     * returns an Observable.
     */
    fun fetchLatestChatRoom(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        postedAfter: Date
    ): Single<ChatRoomDTO> = chatService.fetchLatestGroupChatPost(groupChatRoomId.id, postedAfter)

    fun enablePushNotifications(groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId): Flowable<Unit> =
        chatService.enablePushNotifications(groupChatRoomId.id)

    fun disablePushNotifications(groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId): Flowable<Unit> =
        chatService.disablePushNotifications(groupChatRoomId.id)

    fun readChat(
        groupChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        messageUuid: String
    ): Completable = chatService.readChat(groupChatRoomId.id, messageUuid)
}
