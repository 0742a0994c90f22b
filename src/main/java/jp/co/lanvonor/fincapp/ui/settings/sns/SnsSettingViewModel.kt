/*
 * Links and unlinks Facebook, LINE and Twitter accounts for a settings screen by forwarding each
 * connect, disconnect, cancel and fetch call to OpenIdUseCase. The use case's social profile and
 * Twitter authentication URL publishers are exposed as LiveData, so the view can observe them
 * lifecycle-aware. The view model holds no state of its own.
 */
package jp.co.lanvonor.fincapp.ui.settings.sns

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.openid.OpenIdUseCase
import com.linecorp.linesdk.auth.LineLoginResult

class SnsSettingViewModel(private val openIdUseCase: OpenIdUseCase) : ViewModel() {

    val socialProfiles =
            LiveDataReactiveStreams.fromPublisher(openIdUseCase.socialProfiles)

    fun fetchSocialProfiles() = openIdUseCase.fetchSocialProfiles()

    val twitterAuthenticationUrl =
            LiveDataReactiveStreams.fromPublisher(openIdUseCase.twitterAuthenticationUrl)

    fun connectFacebook(accessToken: String) = openIdUseCase.connectFacebook(accessToken)

    fun disconnectFacebook() = openIdUseCase.disconnectFacebook()

    fun cancelFacebook() = openIdUseCase.cancelFacebook()

    fun connectLine(lineLoginResult: LineLoginResult) {
        // If the LINE result lacks a credential or an ID token, the method returns without calling
        // the use case. A missing name or picture becomes an empty string, while email is passed
        // through unchanged.
        val lineCredential = lineLoginResult.lineCredential ?: return
        val lineIdToken = lineLoginResult.lineIdToken ?: return
        openIdUseCase.connectLine(
                lineCredential.accessToken.tokenString,
                lineIdToken.subject,
                lineIdToken.name ?: "",
                lineIdToken.email,
                lineIdToken.picture ?: ""
        )
    }

    fun disconnectLine() = openIdUseCase.disconnectLine()

    fun cancelLine() = openIdUseCase.cancelLine()

    /**
     * The use case always receives this fixed custom-scheme callback URI for the Twitter connect
     * flow.
     */
    fun fetchTwitterAuthenticationUrl() = openIdUseCase.fetchTwitterAuthenticationUrl(
            "finc-web-command://auth/twitter/connect"
    )

    fun disconnectTwitter() = openIdUseCase.disconnectTwitter()

    fun cancelTwitter() = openIdUseCase.cancelTwitter()
}
