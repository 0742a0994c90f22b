package com.lanvonor.data.userblock

import com.lanvonor.domain.userblock.BlockedUsersRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import retrofit2.HttpException

/**
 * Implementation of the blocked users repository interface
 */
class BlockedUsersRepositoryImpl(private val blockedUsersRemoteDataStore: BlockedUsersRemoteDataStore) : BlockedUsersRepository {
    /**
     * A 2xx response becomes one Unit; any other status fails with HttpException. BUFFER only
     * matters for that single item.
     */
    override fun blockUser(userId: Int): Flowable<Unit> {
        return blockedUsersRemoteDataStore.blockUser(userId).map { if (!it.isSuccessful) throw HttpException(it) }.toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun unblockUser(userId: Int): Flowable<Unit> {
        return blockedUsersRemoteDataStore.unblockUser(userId).map { if (!it.isSuccessful) throw HttpException(it) }.toFlowable(BackpressureStrategy.BUFFER)
    }

}
