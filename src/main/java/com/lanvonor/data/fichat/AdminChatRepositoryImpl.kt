/*
 * Turns the admin chat calls of AdminChatRemoteDataStore into domain results for one user, whose
 * fincUserId each converter takes. Every method starts with one remote call and reshapes the reply
 * into a Single or Completable. Observable replies are narrowed with singleOrError first. Starting
 * and fetching a room turn an HTTP 404 into DataNotFoundException. Message pages are built as
 * FiChatMessages from the converted messages plus the room's last sent time and message.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException.DataNotFoundException
import com.lanvonor.domain.fichat.AdminChatRepository
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatMessages
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatMessageUuid
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import retrofit2.HttpException

class AdminChatRepositoryImpl(
    private val remoteDataStore: AdminChatRemoteDataStore
) : AdminChatRepository {
    override fun startChatRoom(
        fincUserId: Int,
        adminRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.AdminRoomUniqueIdentifier
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> {
        // singleOrError fails the Single with an error if the data store's Observable completes
        // with no item or emits more than one.
        return remoteDataStore.startChatRoom(adminRoomUniqueIdentifier.adminId)
            .singleOrError()
            .map { it.convertToAdminChatRoom(fincUserId) }
            .onErrorResumeNext {
                // The safe cast gives null for non-HTTP errors, so only a 404 HttpException
                // becomes DataNotFoundException, and every other failure, including other HTTP
                // codes, passes through unchanged.
                if ((it as? HttpException)?.code() == 404) {
                    Single.error(DataNotFoundException())
                } else Single.error(it)
            }
    }

    override fun fetchChatRoom(
        fincUserId: Int,
        roomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomId.DirectChatRoomId.AdminChatRoomId>> {
        // The reply is mapped directly with no singleOrError step, and the same 404 rule as in
        // startChatRoom applies.
        return remoteDataStore.fetchChatRoom(roomId)
            .map { it.convertToAdminChatRoom(fincUserId) }
            .onErrorResumeNext {
                if ((it as? HttpException)?.code() == 404) {
                    Single.error(DataNotFoundException())
                } else Single.error(it)
            }
    }

    override fun readChat(
        roomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId,
        messageUuid: String
    ): Completable {
        return Completable.complete()
    }

    override fun fetchMessagesBefore(
        fincUserId: Int,
        roomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId,
        beforeMessageUuid: FiChatMessageUuid
    ): Single<FiChatMessages> {
        // Only beforeMessageId is set; mapNotNull drops any message whose conversion returns null,
        // so a page of 20 remote messages with 2 unconvertible ones yields 18.
        return remoteDataStore.fetchChatRoomMessages(roomId, beforeMessageId = beforeMessageUuid.value)
            .map {
                it.chatRoom.postMessages.mapNotNull { fincMessage -> fincMessage.convertToChatReceivedMessage(fincUserId) }
                    .let { messages ->
                        FiChatMessages(messages, it.chatRoom.lastSentAt, it.chatRoom.lastSentMessage)
                    }
            }
    }

    override fun fetchMessagesAfter(
        fincUserId: Int,
        roomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId,
        uuid: FiChatMessageUuid?
    ): Single<FiChatMessages> {
        // A null uuid sends a null afterMessageId; the page is built the same way as in
        // fetchMessagesBefore, dropping messages that convert to null.
        return remoteDataStore.fetchChatRoomMessages(roomId, afterMessageId = uuid?.value)
            .map {
                it.chatRoom.postMessages.mapNotNull { fincMessage -> fincMessage.convertToChatReceivedMessage(fincUserId) }
                    .let { messages ->
                        FiChatMessages(messages, it.chatRoom.lastSentAt, it.chatRoom.lastSentMessage)
                    }
            }
    }

    override fun postMessage(
        fincUserId: Int,
        roomId: FiChatRoomId.DirectChatRoomId.AdminChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Single<FiChatReceivedMessage> {
        // uploadingProgress goes straight to the data store, and a reply whose message converts to
        // null fails the Single with an "Unexpected response" exception.
        return remoteDataStore.postMessage(roomId, postData, uploadingProgress)
            .singleOrError()
            .flatMap { res ->
                res.chatPostMessage.convertToChatReceivedMessage(fincUserId)
                    ?.let { Single.just(it) }
                    ?: Single.error(Exception("Unexpected response"))
            }
    }
}
