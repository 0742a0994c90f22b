/*
 * Calls the diet coach API for account status, linked social profiles and account connection,
 * mapping the first two responses into domain types and passing the connect response through
 * unchanged.
 */
package com.lanvonor.data.users

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.users.UsersAccountConnectDTO
import com.lanvonor.domain.common.model.users.UsersAccountConnectParameterDTO
import com.lanvonor.domain.users.SocialProfileUser
import com.lanvonor.domain.users.UsersAccountStatus
import io.reactivex.Single

/**
 * Remote data store or service class for users account
 */
class UsersAccountRemoteDataStore(private val dietCoachApiService: FincDietCoachApiService) {

    fun usersAccountStatus(): Single<UsersAccountStatus> {
        return dietCoachApiService
            .usersAccountStatus()
            .map(UsersAccountStatus.Companion::fromDTO)
    }

    fun getSocialProfileUsers(): Single<List<SocialProfileUser>> {
        return dietCoachApiService
            .getSocialProfileUsers()
            .map {
                // Each provider entry becomes a SocialProfileUser built from its uid, provider and
                // email; an empty list stays empty.
                it.map { provider -> SocialProfileUser(provider.uid, provider.provider, provider.email) }
            }
    }

    fun postUsersAccountConnect(email: String, password: String): Single<UsersAccountConnectDTO> {
        // Email and password are wrapped in a nested User object inside the request parameter.
        val params = UsersAccountConnectParameterDTO(UsersAccountConnectParameterDTO.User(email, password))
        return dietCoachApiService.postUsersAccountConnect(params)
    }
}
