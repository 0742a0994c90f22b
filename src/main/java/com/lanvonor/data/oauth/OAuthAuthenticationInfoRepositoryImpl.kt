/*
 * Stores OAuth authorization info as a JSON string in the local store, wrapping fetch, save and
 * delete in Rx types so the work runs only when subscribed.
 */
package com.lanvonor.data.oauth

import com.lanvonor.domain.oauth.OAuthAuthenticationInfoRepository
import com.lanvonor.domain.oauth.OAuthAuthorizationInfo
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe

internal class OAuthAuthenticationInfoRepositoryImpl(
    private val store: OAuthAuthenticationLocalDataStore
) : OAuthAuthenticationInfoRepository {

    override fun fetch(): Maybe<OAuthAuthorizationInfo> =
        Maybe.create<OAuthAuthorizationInfo> {
            val entityJson: String? = store.fetch()
            val oAuthAuthenticationInformation: OAuthAuthorizationInfo? =
                entityJson?.let { Gson().fromJson(entityJson, OAuthAuthorizationInfo::class.java) }

            // A missing entry completes the Maybe empty instead of erroring, so callers can tell
            // absence apart from a failure.
            if (oAuthAuthenticationInformation == null) {
                it.onComplete()
            } else {
                it.onSuccess(oAuthAuthenticationInformation)
            }
        }

    override fun save(oauthAuthorizationInfo: OAuthAuthorizationInfo): Completable =
        Completable.create {
            try {
                // Serializing inside the try means a Gson failure reaches the subscriber as
                // onError rather than being thrown.
                val dataJson: String = Gson().toJson(oauthAuthorizationInfo)
                store.save(dataJson)
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    override fun delete(): Completable =
        Completable.create {
            try {
                // clear empties the whole preferences file, not only the stored info.
                store.clear()
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
}
