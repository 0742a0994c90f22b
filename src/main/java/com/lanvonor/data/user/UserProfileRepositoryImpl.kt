/*
 * Repository that fetches the profile DTO through UserProfileRemoteDataStore and turns each
 * emitted DTO into the domain UserProfile.
 */
package com.lanvonor.data.user

import com.lanvonor.data.user.dto.toDomainObject
import com.lanvonor.domain.users.UserProfileRepository
import com.lanvonor.domain.users.domainobject.UserProfile

import io.reactivex.Single

/**
 * ユーザー情報を取得するリポジトリ
 */
class UserProfileRepositoryImpl(
    private val remoteDataStore: UserProfileRemoteDataStore
) : UserProfileRepository {

    /**
     * map runs only on success, so a failed fetch reaches the caller as the same error.
     */
    override fun fetch(userId: Long): Single<UserProfile> {
        return remoteDataStore.fetch(userId)
            .map { it.toDomainObject() }
    }
}
