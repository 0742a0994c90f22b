/*
 * Implements the OpenIdRepository contract by passing each call straight to an
 * OpenIdRemoteDataStore. Connect, disconnect and upgrade calls return the data store's Completable
 * unchanged, so their errors reach callers exactly as the data store emits them. This includes the
 * typed exceptions produced for the upgrade calls. Only the social-profile fetch reshapes data,
 * turning the DTO array into the domain SocialProfiles model.
 */
package com.lanvonor.data.openid

import co.jp.lanvonor.data.oauth.FincAuthData

import com.lanvonor.domain.common.model.FacebookSignUpModel
import com.lanvonor.domain.common.model.accounts.SocialProfileUserDTO
import com.lanvonor.domain.openid.AuthInfo
import com.lanvonor.domain.openid.OpenIdAuth
import com.lanvonor.domain.openid.OpenIdRepository
import com.lanvonor.domain.openid.SocialProfiles

import io.reactivex.Completable
import io.reactivex.Single

class DefaultOpenIdRepository(private val remoteDataStore: OpenIdRemoteDataStore) : OpenIdRepository {

    override fun fetchSocialProfileUsers(): Single<SocialProfiles> {
        // The map runs only on a successful response. An empty array yields a SocialProfiles with
        // an empty record list, and an error from the data store skips the map and propagates
        // unchanged.
        return remoteDataStore.fetchSocialProfileUsers().map { dtos -> dtos.toSocialProfiles() }
    }

    override fun connectWithFacebook(key: String): Completable {
        return remoteDataStore.connectWithFacebook(key)
    }

    override fun disconnectWithFacebook(): Completable {
        return remoteDataStore.disconnectWithFacebook()
    }

    /**
     * statusMessage is the only nullable parameter and is forwarded as null when absent. The data
     * store, not this class, rearranges the arguments into the order its request DTO needs.
     */
    override fun connectWithLine(accessToken: String, userId: String, displayName: String, statusMessage: String?, pictureUrl: String): Completable {
        return remoteDataStore.connectWithLine(accessToken, userId, displayName, statusMessage, pictureUrl)
    }

    override fun disconnectWithLine(): Completable {
        return remoteDataStore.disconnectWithLine()
    }

    override fun connectWithTwitter(authToken: String, authTokenSecret: String): Completable {
        return remoteDataStore.connectWithTwitter(authToken, authTokenSecret)
    }

    override fun disconnectWithTwitter(): Completable {
        return remoteDataStore.disconnectWithTwitter()
    }

    override fun upgradeAccountWithLine(accessToken: String, userId: String, displayName: String, statusMessage: String?, pictureUrl: String): Completable {
        return remoteDataStore.upgradeAccountWithLine(accessToken, userId, displayName, statusMessage, pictureUrl)
    }

    override fun upgradeAccount(email: String, password: String): Completable {
        return remoteDataStore.upgradeAccount(email, password)
    }

    override fun upgradeAccountWithFacebook(signUpModel: FacebookSignUpModel): Completable {
        return remoteDataStore.upgradeAccountWithFacebook(signUpModel)
    }

    private fun FincAuthData.toOpenIdAuth(info: AuthInfo): OpenIdAuth {
        return OpenIdAuth(this.id, this.accessToken, this.fincUserId, info)
    }

    /**
     * Each DTO becomes one Record holding its uid and the provider string run through
     * ProviderType.parse, in the same order as the array. What happens to an unrecognised provider
     * string is decided by parse.
     */
    private fun Array<SocialProfileUserDTO>.toSocialProfiles(): SocialProfiles {

        return SocialProfiles(this.map {
            SocialProfiles.Record(it.uid, SocialProfiles.ProviderType.parse(it.provider))
        })
    }
}
