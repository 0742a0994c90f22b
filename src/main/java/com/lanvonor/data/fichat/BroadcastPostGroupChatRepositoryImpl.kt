/*
 * Opens a group chat room through the remote data store and converts the server room into a domain
 * group chat room for the given user. A 404 HTTP failure is turned into a not-found repository
 * error.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.BroadcastPostGroupChatRepository
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier

import io.reactivex.Single

import retrofit2.HttpException

class BroadcastPostGroupChatRepositoryImpl(
    private val remoteDataStore: BroadcastPostGroupChatRemoteDataStore
) : BroadcastPostGroupChatRepository {

    /**
     * singleOrError fails if the remote stream completes empty or emits more than one item, so the
     * call must emit exactly one room.
     */
    override fun startChatRoom(
        fincUserId: Int,
        broadcastPostGroupId: FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier
    ): Single<FiChatRoom.GroupChatRoom> =
        remoteDataStore.startChatRoom(broadcastPostGroupId.broadcastPostGroupIdentifier)
            .singleOrError()
            .map { it.convertToGroupChatRoom(fincUserId) }
            .onErrorResumeNext {
                // Only a Retrofit HttpException with status 404 becomes DataNotFoundException.
                // Every other error, including other HTTP codes, passes through unchanged.
                if ((it as? HttpException)?.code() == 404) {
                    Single.error(RepositoryException.DataNotFoundException())
                } else {
                    Single.error(it)
                }
            }
}
