/*
 * Builds the Apple sign-in authorization URL from fixed endpoint, client, redirect and response
 * settings plus a fresh random state value. It hands the URL back as a successful Resource inside
 * a Single, with no network call.
 */
package com.lanvonor.data.appleSignIn

import android.net.Uri
import com.lanvonor.domain.appleSignIn.AppleSignInAuthUrl
import com.lanvonor.domain.appleSignIn.AppleSignInRepository
import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Single
import java.util.UUID

/**
 * Apple 連携 repository
 */
class AppleSignInRepositoryImpl : AppleSignInRepository {
    companion object {
        private const val AUTHORIZATION_URI = "https://appleid.apple.com/auth/authorize"
        private const val REDIRECT_URL = "https://app.example/user_auths/auth/apple/callback"
        private const val APPLE_ID_DOMAIN = "appleid.apple.com"
    }

    override fun fetch(): Single<Resource<AppleSignInAuthUrl>> {
        val authUrl = Uri.parse(AUTHORIZATION_URI).buildUpon().apply {
            // NOTE: callback URL がサーバのドメイン
            appendQueryParameter("client_id", "YOUR_APPLE_SERVICE_ID")
            appendQueryParameter("response_type", "code")
            appendQueryParameter("redirect_uri", REDIRECT_URL)
            // A new random UUID is generated on every call, so two fetches give different URLs;
            // nothing here keeps the value.
            appendQueryParameter("state", UUID.randomUUID().toString())
            appendQueryParameter("response_mode", "query")
        }.build()
        // The URL is built before this try, so only the wrapping below is covered and an exception
        // while building escapes fetch.
        return try {
            Single.just(Resource.success(AppleSignInAuthUrl((authUrl.toString()))))
        } catch (e: Exception) {
            Single.just(Resource.failure(e.message ?: "", e))
        }
    }
}
