/*
 * Connects the upgrade fragment to two use cases. It turns provider login results into use-case
 * calls and exposes the use cases' publishers as LiveData for the fragment to observe. The upgrade
 * use case is disposed when the view model is cleared.
 */
package jp.co.lanvonor.fincapp.ui.other

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.facebook.AccessToken
import com.lanvonor.domain.common.model.FacebookSignUpModel
import com.lanvonor.domain.openid.OpenIdUseCase
import com.lanvonor.domain.upgrade.AccountUpgradeUseCase
import com.linecorp.linesdk.auth.LineLoginResult

import javax.inject.Inject

class AccountUpgradeFormViewModel @Inject constructor(
    private val openIdUseCase: OpenIdUseCase,
    private val accountUpgradeUseCase: AccountUpgradeUseCase
) : ViewModel() {
    /**
     * fromPublisher subscribes while the LiveData has active observers and cancels when it has
     * none.
     */
    val openIdAuth = LiveDataReactiveStreams.fromPublisher(accountUpgradeUseCase.upgradeObserver)
    val twitterAuthenticationUrl = LiveDataReactiveStreams.fromPublisher(openIdUseCase.twitterAuthenticationUrl)

    fun upgradeAccountWithLine(result: LineLoginResult) {
        // If either the credential or the ID token is missing, the method returns without calling
        // the use case.
        val credential = result.lineCredential ?: return
        val lineIdToken = result.lineIdToken ?: return

        // A missing name or picture is sent as an empty string, while the email is passed on as it
        // is and may be null.
        accountUpgradeUseCase.upgradeAccountWithLine(
            credential.accessToken.tokenString,
            lineIdToken.subject,
            lineIdToken.name ?: "",
            lineIdToken.email,
            lineIdToken.picture ?: ""
        )
    }

    fun fetchTwitterAuthenticationUrl() {
        // Asks for the Twitter authentication URL, using a fixed callback URI for sign-up.
        openIdUseCase.fetchTwitterAuthenticationUrl("finc-web-command://auth/twitter/sign_up")
    }

    fun upgradeAccountWithFacebook(
        userId: String?,
        username: String?,
        email: String?,
        avatarUrl: String?,
        locale: String?
    ) {
        // Reads the token from the Facebook SDK's current access token, which is null when there
        // is no session.
        val accessToken = AccessToken.getCurrentAccessToken()?.token
        val userInfo = FacebookSignUpModel.UserInfo(userId, username, email, avatarUrl, locale)
        val authInfo = FacebookSignUpModel.FacebookAuthInfo(accessToken)
        val model = FacebookSignUpModel()
        model.setUserInfo(userInfo)
        model.setFacebookAuthInfo(authInfo)

        accountUpgradeUseCase.upgradeAccountWithFacebook(model)
    }

    fun upgradeAccount(email: String, password: String) {
        accountUpgradeUseCase.upgradeAccount(email, password)
    }

    override fun onCleared() {
        accountUpgradeUseCase.dispose()
        super.onCleared()
    }
}
