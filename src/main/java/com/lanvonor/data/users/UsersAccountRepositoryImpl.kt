/*
 * Exposes account status, linked social profiles and account upgrade to the domain layer by
 * delegating each call to the remote data store.
 */
package com.lanvonor.data.users

import com.lanvonor.domain.users.SocialProfileUser
import com.lanvonor.domain.users.UsersAccountRepository
import com.lanvonor.domain.users.UsersAccountStatus
import io.reactivex.Single

/**
 * Implementation of the users account repository interface
 */
class UsersAccountRepositoryImpl(private val remoteDataStore: UsersAccountRemoteDataStore) : UsersAccountRepository {
    override fun fetchAccount(): Single<UsersAccountStatus> {
        return remoteDataStore.usersAccountStatus()
    }

    override fun fetchSocialProfileUsers(): Single<List<SocialProfileUser>> {
        return remoteDataStore.getSocialProfileUsers()
    }

    override fun upgradeAccount(email: String, password: String): Single<Boolean> {
        // Only the response's success flag is kept; the rest of the connect response is dropped.
        return remoteDataStore.postUsersAccountConnect(email, password).map { it.success }
    }
}
