/*
 * Adapts a remote chat data store to the user chat repository, turning wire responses into domain
 * rooms and messages for the signed-in user id passed to each call. Every method forwards to
 * remoteDataStore, narrows the result to a Single where needed, and maps it through
 * convertToUserChatRoom or convertToChatReceivedMessage. The two room lookups turn an HTTP 404
 * into DataNotFoundException and pass other errors through unchanged. The class keeps no state of
 * its own beyond the data store.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatMessages
import com.lanvonor.domain.fichat.FiChatReceivedMessage
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.UserChatRepository
import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.Single
import retrofit2.HttpException

class UserChatRepositoryImpl(
                             private val remoteDataStore: UserChatRemoteDataStore) : UserChatRepository {

    override fun startChatRoom(
        fincUserId: Int,
        userRoomUniqueIdentifier: FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId>> {
        // singleOrError fails the Single if the store emits no item or more than one, so the
        // caller always gets exactly one room or an error.
        return remoteDataStore.startChatRoom(userRoomUniqueIdentifier.userId)
            .singleOrError()
            .map { it.convertToUserChatRoom(fincUserId) }
            .onErrorResumeNext {
                // The safe cast gives a null code for non-HTTP errors, so they fall to the else
                // branch; only 404 is remapped, while a 500, for example, stays an HttpException.
                if ((it as? HttpException)?.code() == 404) {
                    Single.error(RepositoryException.DataNotFoundException())
                } else {
                    Single.error(it)
                }
            }
    }

    override fun fetchChatRoom(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId
    ): Single<FiChatRoom.DirectChatRoom<FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId>> {
        // This store call already yields a Single, so no singleOrError is needed before the same
        // 404 mapping.
        return remoteDataStore.fetchChatRoom(roomId)
            .map { it.convertToUserChatRoom(fincUserId) }
            .onErrorResumeNext {
                if ((it as? HttpException)?.code() == 404) {
                    Single.error(RepositoryException.DataNotFoundException())
                } else {
                    Single.error(it)
                }
            }
    }

    override fun fetchMessagesBefore(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        beforeMessageUuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid
    ): Single<FiChatMessages> {
        // mapNotNull drops posts the mapper cannot convert, so a page of 20 posts with 2
        // unsupported types yields 18 messages; lastSentAt and lastSentMessage pass through
        // unchanged.
        return remoteDataStore.fetchChatRoomMessages(roomId, until = beforeMessageUuid.value).map {
            FiChatMessages(
                it.chatRoom.postMessages.mapNotNull { message -> message.convertToChatReceivedMessage(fincUserId) },
                it.chatRoom.lastSentAt,
                it.chatRoom.lastSentMessage
            )
        }
    }

    override fun postMessage(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        postData: FiChatMessagePostData,
        uploadingProgress: Observer<*>
    ): Single<FiChatReceivedMessage> {
        return remoteDataStore.postMessage(roomId, postData, uploadingProgress)
            .singleOrError()
            .flatMap {
                // A null conversion, from an unsupported postType or an image without a URL,
                // becomes an error here because the result must be a message.
                val chatReceivedMessage = it.chatPostMessage.convertToChatReceivedMessage(fincUserId)
                if (chatReceivedMessage != null) {
                    Single.just(chatReceivedMessage)
                } else Single.error(Exception("Unexpected response"))
            }
    }

    override fun fetchMessagesAfter(
        fincUserId: Int,
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        uuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid?
    ): Single<FiChatMessages> {
        // When uuid is null, null is passed on as the cursor; the mapping matches
        // fetchMessagesBefore.
        return remoteDataStore.fetchChatRoomMessages(roomId, uuid?.value).map {
            FiChatMessages(
                it.chatRoom.postMessages.mapNotNull { message -> message.convertToChatReceivedMessage(fincUserId) },
                it.chatRoom.lastSentAt,
                it.chatRoom.lastSentMessage
            )
        }
    }

    override fun readChat(
        roomId: FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId,
        messageUuid: String
    ): Completable {
        // Completes at once without a call to the data store.
        return Completable.complete()
    }
}
