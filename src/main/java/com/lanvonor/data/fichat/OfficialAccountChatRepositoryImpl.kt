/*
 * Adapts the remote chat data store to the official-account chat repository contract. Each call
 * forwards the room and cursor arguments to the store, converts the returned DTOs into domain
 * rooms or messages using the caller's user id, and returns Rx streams. No state is kept between
 * calls, so the methods can be called in any order. Only the two room lookups turn an HTTP 404
 * into a domain not-found error.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatMessages
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.OfficialAccountChatRepository

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single

import retrofit2.HttpException

class OfficialAccountChatRepositoryImpl(
    private val remoteDataStore: OfficialAccountChatRemoteDataStore
) : OfficialAccountChatRepository {

    override fun startChatRoom(
        fincUserId: Int,
        officialAccountRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.OfficialAccountRoomUniqueIdentifier
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId>> {
        // singleOrError fails if the remote stream emits nothing or more than one item. A 404
        // becomes DataNotFoundException so callers need not know about Retrofit, while any other
        // failure passes through unchanged.
        return remoteDataStore.startChatRoom(officialAccountRoomUniqueIdentifier.officialAccountId).singleOrError()
            .map { it.convertToOfficialChatRoom(fincUserId) }
            .onErrorResumeNext { th ->
                if (th is HttpException && th.code() == 404) Single.error(RepositoryException.DataNotFoundException())
                else Single.error(th)
            }
    }

    override fun fetchChatRoom(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId>> {
        // The store returns a Single here, so no singleOrError is needed; the 404 mapping is the
        // same as in startChatRoom.
        return remoteDataStore.fetchChatRoom(roomId)
            .map { it.convertToOfficialChatRoom(fincUserId) }
            .onErrorResumeNext { th ->
                if (th is HttpException && th.code() == 404) Single.error(RepositoryException.DataNotFoundException())
                else Single.error(th)
            }
    }

    override fun fetchMessagesBefore(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId,
        beforeMessageUuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid
    ): Single<FiChatMessages> = remoteDataStore.fetchChatRoomMessages(roomId,null, beforeMessageUuid.value).map {
        FiChatMessages(
            messages = it.chatRoom.postMessages.mapNotNull { message ->
                message.convertToChatReceivedMessage(fincUserId)
            },
            latestMessageAt = it.chatRoom.lastSentAt,
            latestMessageSummary = it.chatRoom.lastSentMessage
        )
    }

    override fun postMessage(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Single<FiChatReceivedMessage> = remoteDataStore.postMessage(roomId, postData, uploadingProgress).singleOrError()
        .flatMap { response ->
            response.chatPostMessage.convertToChatReceivedMessage(fincUserId)?.let { Single.just(it) }
                ?: Single.error(Exception("Unexpected response"))
        }

    override fun fetchMessagesAfter(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId,
        uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid?
    ): Single<FiChatMessages> = remoteDataStore.fetchChatRoomMessages(roomId,uuid?.value, null).map {
        FiChatMessages(
            messages = it.chatRoom.postMessages.mapNotNull { message ->
                message.convertToChatReceivedMessage(fincUserId)
            },
            latestMessageAt = it.chatRoom.lastSentAt,
            latestMessageSummary = it.chatRoom.lastSentMessage
        )
    }

    override fun readChat(
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId,
        messageUuid: String
    ): Completable {
        // Nothing is sent to the data store, and the returned Completable finishes at once.
        return Completable.complete()
    }
}
