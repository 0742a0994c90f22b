/*
 * Turns events from an OAuth flow handler into one-shot view data for the screen, either a web
 * request to show the authorization page or a redirect to follow. The init block subscribes to the
 * handler's event stream, so results of fetch and requestRedirect arrive only through that stream
 * and are posted to viewData or error. onCleared clears the handler and drops the subscription.
 */
package jp.co.lanvonor.fincapp.ui.oauth

import android.os.Build

import androidx.lifecycle.ViewModel

import co.jp.lanvonor.data.oauth.AccessTokenRepository

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.oauth.OAuthAuthenticationFlowHandler
import com.lanvonor.domain.oauth.OAuthAuthorizationInfo
import com.lanvonor.domain.oauth.OAuthAuthorizationRedirectInfo
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent

class OAuthAuthenticationViewModel(
        private val handler: OAuthAuthenticationFlowHandler,
        private val accessTokenRepository: AccessTokenRepository,
        schedulerProvider: SchedulerProvider
) : ViewModel() {
    companion object {}

    private val compositeDisposable = CompositeDisposable()
    /**
     * Two outcomes: load an authorization page with headers, or only hand back the redirect value.
     */
    sealed class OAuthAuthenticationViewData {
        data class WebRequestViewViewData(val redirectUrl: String, val header: Map<String, String>, val url: String)
            : OAuthAuthenticationViewData()
        data class RedirectUrlViewData(val redirectUrl: String)
            : OAuthAuthenticationViewData()
    }

    /**
     * Events fire once per value, so a consumed result is not replayed to a new observer.
     */
    val viewData = SingleLiveEvent<OAuthAuthenticationViewData>()
    val error = SingleLiveEvent<Throwable>()

    init {
       // The first error of any kind ends this subscription, so later handler events are no longer
       // delivered.
       compositeDisposable.add(handler.eventHandler
               .observeOn(schedulerProvider.io())
               .filter { it !is Resource.InProgress }
               .flatMap { resource ->
                   when (resource) {
                       is Resource.Success -> Flowable.just(resource.data)
                       is Resource.Failure -> Flowable.error(resource.error)
                       else -> Flowable.error(Throwable())
                   }
               }
               .flatMap {event ->
                   when (event) {
                       is OAuthAuthenticationFlowHandler.Event.RequestedShowAuthentication -> {
                           // Each show-authentication event reads the access token first, so the
                           // header carries its raw value.
                           accessTokenRepository.accessToken.map {
                               val info = event.oauthInfo
                               val url = createWebViewUrl(info)
                               val header = getCustomHeader(it.rawValue)

                               OAuthAuthenticationViewData.WebRequestViewViewData(
                                       info.redirectURL,
                                       header,
                                       url
                               )
                           }.toFlowable()
                       }
                       is OAuthAuthenticationFlowHandler.Event.RequestedCallRedirect -> {
                           Flowable.just(OAuthAuthenticationViewData.RedirectUrlViewData(event.info.redirectURL))
                       }
                   }
               }
               .subscribeOn(schedulerProvider.io())
               .subscribe(
                       {
                           // postValue is used because values arrive off the main thread.
                           viewData.postValue(it)
                       }, {
                   error.postValue(it)
               }

               ))
    }

    /**
     * Results come back through the init subscription, not from this call.
     */
    fun fetch() {
        handler.fetch()
    }

    fun requestRedirect(info: OAuthAuthorizationRedirectInfo) {
        handler.requestRedirect(info)
    }

    private fun createWebViewUrl(info: OAuthAuthorizationInfo): String {
        return "https://partners-api.app.example/partners/oauth/authorize2?" +
                "client_id=${info.clientID}" +
                "&redirect_uri=${info.redirectURL}://oauth/callback" +
                "&response_type=code" +
                "&scope=${info.scope}"
    }

    /**
     * Combines the authorization value with the device's OS name, SDK level and release string.
     */
    private fun getCustomHeader(authValue: String): Map<String, String> {
        return FincHeaderBuilder()
                .setAuthorization(authValue)
                .setOS("android")
                .setOSVersion(Build.VERSION.SDK_INT.toString())
                .setOSVersionRelease(Build.VERSION.RELEASE)
                .setAppVersion("10.8.0")
                .setClientType("finc_app")
                .build()
    }

    override fun onCleared() {
        // The handler is cleared before the subscriptions are disposed.
        handler.clear()
        compositeDisposable.clear()
        super.onCleared()
    }
}
