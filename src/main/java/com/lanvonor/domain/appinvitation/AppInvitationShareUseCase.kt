/*
 * Builds the address a web view opens to share an app invitation. It asks the auth repository for
 * a one-time token under the password grant and appends that token as a query parameter to the
 * given base URL. It then wraps the URL with the region, the device SDK level and the app version.
 * Observers get progress, the finished request or the error through one processor. Every
 * subscription is held in a composite until dispose is called.
 */
package com.lanvonor.domain.appinvitation

import android.net.Uri
import android.os.Build

import com.lanvonor.domain.auth.AuthRepository
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.oauth.GrantType
import com.lanvonor.domain.url.WebViewRequest

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

class AppInvitationShareUseCase(
    private val authRepository: AuthRepository
) {
    private val compositeDisposable = CompositeDisposable()

    /**
     * A behavior processor hands its latest Resource to each new subscriber, so a screen that
     * subscribes late still sees the current state.
     */
    private val webviewRequestProcessor = BehaviorProcessor.create<Resource<WebViewRequest>>()

    val webviewRequest: Flowable<Resource<WebViewRequest>>
        get() = webviewRequestProcessor

    fun fetchWebViewRequest(baseUrl: String, versionName: String, isJapan: Boolean) {
        webviewRequestProcessor.onNext(Resource.inProgress())
        compositeDisposable.add(
            authRepository.getOneTimeToken(GrantType.PASSWORD)
                .map { token ->
                    with(Uri.parse(baseUrl).buildUpon()) {
                        appendQueryParameter(QUERY_ONE_TIME_TOKEN, token.accessToken)
                        WebViewRequest.Url(
                            build().toString(),
                            if (isJapan) WebViewRequest.ApplicationRegion.JAPAN else WebViewRequest.ApplicationRegion.UNITED_STATES,
                            Build.VERSION.SDK_INT,
                            versionName
                        )
                    }
                }
                .subscribe(
                    {
                        webviewRequestProcessor.onNext(Resource.success(it))
                    },
                    {
                        webviewRequestProcessor.onNext(Resource.failure(it.message ?: "", it))
                        Timber.e(it)
                    }
                )
        )
    }

    fun dispose(): Unit = compositeDisposable.dispose()

    companion object {
        private const val QUERY_ONE_TIME_TOKEN = "onetime_token"
    }
}
