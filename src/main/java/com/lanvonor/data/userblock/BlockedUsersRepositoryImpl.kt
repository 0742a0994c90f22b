package com.lanvonor.data.userblock

import com.lanvonor.domain.userblock.BlockedUsersRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Implementation of the blocked users repository interface
 */
class BlockedUsersRepositoryImpl(private val blockedUsersRemoteDataStore: BlockedUsersRemoteDataStore) : BlockedUsersRepository {
    /**
     * Drops the response entirely: any response that arrives becomes one Unit. BUFFER only matters
     * for that single item.
     */
    override fun blockUser(userId: Int): Flowable<Unit> {
        return blockedUsersRemoteDataStore.blockUser(userId).map {  }.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun unblockUser(userId: Int): Flowable<Unit> {
        return blockedUsersRemoteDataStore.unblockUser(userId).map {  }.toFlowable(BackpressureStrategy.BUFFER)
    }

}
