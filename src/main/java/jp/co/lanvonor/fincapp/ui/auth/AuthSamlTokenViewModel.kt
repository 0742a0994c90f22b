/*
 * Connects the authorizing use case to the activity. verify sends a sign-in action carrying the
 * token, and the use case's authorized stream is exposed as LiveData. The use case is disposed
 * when the view model is cleared.
 */
package jp.co.lanvonor.fincapp.ui.auth

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import co.jp.lanvonor.data.oauth.AuthorizerPayload
import co.jp.lanvonor.data.oauth.AuthorizingUseCase

/**
 *
 * Samlトークンを使って認証する画面のViewModel
 */
class AuthSamlTokenViewModel constructor(
    private val authorizingUseCase: AuthorizingUseCase
) : ViewModel() {

    /* UseCases Output */

    val verifyTokenResult = LiveDataReactiveStreams.fromPublisher(authorizingUseCase.authorized)

    /* ViewModel Inputs */

    fun verify(token: String) {
        authorizingUseCase.signIn(AuthorizingUseCase.Action.SignIn(AuthorizerPayload.Verify(token)))
    }

    override fun onCleared() {
        authorizingUseCase.dispose()
        super.onCleared()
    }
}
