/*
 * Implements the domain auth repository by fetching a one-time token DTO through the remote data
 * store and copying its fields into a domain OnetimeToken.
 */
package com.lanvonor.data.auth

import com.lanvonor.domain.auth.AuthRepository
import com.lanvonor.domain.auth.OnetimeToken
import com.lanvonor.domain.common.model.oauth.GrantType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AuthRepositoryImpl(
  private val authRemoteDataStore: AuthRemoteDataStore
) : AuthRepository {

  override fun getOneTimeToken(grantType: GrantType): Single<OnetimeToken> {
    // subscribeOn(Schedulers.io()) moves the subscription, and so the network request, onto the IO
    // scheduler.
    return authRemoteDataStore.getOneTimeToken(grantType)
        .subscribeOn(Schedulers.io())
        .map {
          OnetimeToken(
              accessToken = it.accessToken,
              tokenType = it.tokenType,
              expiresIn = it.expiresIn,
              scope = it.scope,
              createdAtEpochSeconds = it.createdAtEpochSeconds
          )
        }
  }
}
