/*
 * Loads a social group chat room and turns the remote messages into a GroupChatRoom seen from the
 * given user. An HTTP 404 becomes the domain's not-found error.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.fichat.FiChatRoom
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.SocialGroupChatRepository

import io.reactivex.Single

import retrofit2.HttpException

class SocialGroupChatRepositoryImpl(private val remoteDataStore: SocialGroupChatRemoteDataStore) :
    SocialGroupChatRepository {

    override fun fetchChatRoom(fincUserId: Int, socialGroupId: FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier, page: Int): Single<FiChatRoom.GroupChatRoom> {
        return remoteDataStore.fetchChatRoom(socialGroupId, page)
            .singleOrError()
            .map { it.convertToGroupChatRoom(fincUserId) }
            .onErrorResumeNext { when ((it as? HttpException)?.code()) {
                null -> Single.error(it)
                404 -> Single.error(RepositoryException.DataNotFoundException())
                else -> Single.error(it)
            } }
    }
}
