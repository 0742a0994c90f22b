/*
 * Implements GroupChatRepository over GroupChatRemoteDataStore, converting remote DTOs into domain
 * chat types for the viewing user's fincUserId. A room fetch is narrowed from Observable to
 * Single, and an HTTP 404 becomes RepositoryException.DataNotFoundException. Message page fetches
 * drop messages whose conversion returns null but keep the page's latest-message time and summary.
 * A JSON post is serialized into a request body here and subscribed on the IO scheduler. Push
 * toggles and readChat pass the data store's streams through unchanged.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatMessages
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.GroupChatRepository
import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.HttpException

class GroupChatRepositoryImpl(private val remoteDataStore: GroupChatRemoteDataStore) : GroupChatRepository {

    /**
     * singleOrError turns an Observable that completes empty into a NoSuchElementException, and
     * one that emits more than one room into an IllegalArgumentException, so exactly one room
     * reaches the conversion.
     */
    override fun fetchChatRoom(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId
    ): Single<FiChatRoom.GroupChatRoom> = remoteDataStore.fetchChatRoom(roomId)
        .singleOrError()
        .map { it.convertToGroupChatRoom(fincUserId) }
        .onErrorResumeNext {
            // The as? cast yields null for non-HTTP errors such as an IOException, and a null code
            // never equals 404. Only a 404 is remapped; a 500 HttpException, for example, is
            // rethrown as it is.
            if ((it as? HttpException)?.code()  == 404) {
                Single.error(RepositoryException.DataNotFoundException())
            } else {
                Single.error(it)
            }
        }

    /**
     * Pages backwards by setting only the before cursor, by name, so afterMessageUuid stays null.
     * The mapping block is the same as in fetchMessagesAfter, so both build FiChatMessages
     * identically.
     */
    override fun fetchMessagesBefore(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        beforeMessageUuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid
    ): Single<FiChatMessages> = remoteDataStore.fetchChatRoomMessages(roomId, beforeMessageUuid = beforeMessageUuid.value)
        .map { chatRoomMessages ->
            FiChatMessages(
                chatRoomMessages.data.mapNotNull { it.convertToChatMessage(fincUserId) },
                latestMessageAt = chatRoomMessages.latestMessageAt,
                latestMessageSummary = chatRoomMessages.latestMessageSummary
            )
        }

    /**
     * The server's response for the posted message is converted for fincUserId. Upload progress is
     * passed down to the data store's multipart conversion.
     */
    override fun postMessage(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Single<FiChatReceivedMessage> =
        remoteDataStore.postMessage(roomId, postData, uploadingProgress)
            .map { it.convertToChatMessage(fincUserId) }

    /**
     * getRequestBody runs when this method is called, not when the stream is subscribed.
     * subscribeOn(Schedulers.io()) moves only this call off the subscriber's thread; no other
     * method here sets a scheduler.
     */
    override fun postMessage(
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        requestJsonObject: JsonObject,
        uuid: String
    ): Completable =
        remoteDataStore.postMessage(roomId, getRequestBody(requestJsonObject), uuid).subscribeOn(Schedulers.io())

    /**
     * uuid fills the afterMessageUuid position. A null uuid therefore sends both cursors as null,
     * together with MESSAGE_COUNT_LIMIT.
     */
    override fun fetchMessagesAfter(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid?
    ): Single<FiChatMessages> =
        remoteDataStore.fetchChatRoomMessages(roomId, uuid?.value)
            .map { chatRoomMessages ->
                FiChatMessages(
                    chatRoomMessages.data.mapNotNull { it.convertToChatMessage(fincUserId) },
                    latestMessageAt = chatRoomMessages.latestMessageAt,
                    latestMessageSummary = chatRoomMessages.latestMessageSummary
                )
            }

    override fun enablePushNotifications(roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId): Flowable<Unit> =
        remoteDataStore.enablePushNotifications(roomId)

    override fun disablePushNotifications(roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId): Flowable<Unit> =
        remoteDataStore.disablePushNotifications(roomId)

    override fun readChat(
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId,
        messageUuid: String
    ): Completable = remoteDataStore.readChat(roomId, messageUuid)

    /**
     * "application/json" always parses, so toMediaTypeOrNull does not return null here. The
     * content is Gson's compact JSON text, for example {"text":"hi"}.
     */
    private fun getRequestBody(jsonObject: JsonObject) =
        RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
}
