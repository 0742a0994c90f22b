/*
 * Supplies the signed-in user's finc user id as a Single read from the stored authorization. If
 * the authorization or its id is null, the Single fails with IllegalStateException and emits no
 * value.
 */
package jp.co.lanvonor.fincapp.utils

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.data.oauth.AuthDataStore

import com.lanvonor.domain.common.AccountRepository

import io.reactivex.Single

class AccountRepositoryImpl(private val store: AuthDataStore,
                            private val repo: AccessTokenRepository): AccountRepository {

    override fun getFincUserId() =
            store.authorization?.fincUserId?.let {
                Single.just(it)
            } ?: Single.error(IllegalStateException("fail to get FincUserId for authorization is null"))
}
