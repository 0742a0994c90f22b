/*
 * Connects three use cases to LiveData for the sign-in activity: fetching the authorization URL,
 * validating the redirect URL, and authorizing. Each LiveData wraps a use case publisher through
 * LiveDataReactiveStreams. The calls run in order: fetchUrl first, then validateRedirectUrl, which
 * uses the state from the fetched URL, then signIn, which uses the code from the validated
 * redirect.
 */
package jp.co.lanvonor.fincapp.ui.applesignin

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.data.oauth.AuthorizerPayload
import co.jp.lanvonor.data.oauth.AuthorizingUseCase

import com.lanvonor.domain.appleSignIn.AppleSignInAuthCode
import com.lanvonor.domain.appleSignIn.AppleSignInAuthUrl
import com.lanvonor.domain.appleSignIn.AppleSignInRedirectUrl
import com.lanvonor.domain.appleSignIn.FetchUrlUseCase
import com.lanvonor.domain.appleSignIn.ValidateRedirectUrlUseCase
import com.lanvonor.domain.common.legacy.Resource

import javax.inject.Inject

class AppleSignInActivityViewModel @Inject constructor(
    private val useCase : AuthorizingUseCase,
    private val fetchUrlUseCase : FetchUrlUseCase,
    private val validateRedirectUrlUseCase : ValidateRedirectUrlUseCase
) : ViewModel() {
  /**
   * LiveData made this way subscribes to the publisher only while it has an active observer.
   */
  val appleSignInAuthUrl : LiveData<Resource<AppleSignInAuthUrl>> =
      LiveDataReactiveStreams.fromPublisher(fetchUrlUseCase.appleSignInAuthUrl)
  val redirectUrl : LiveData<Resource<AppleSignInRedirectUrl>> =
      LiveDataReactiveStreams.fromPublisher(validateRedirectUrlUseCase.appleSignInRedirectUrl)
  val authorizeResult =
      LiveDataReactiveStreams.fromPublisher(useCase.authorized)

  fun fetchUrl() {
    fetchUrlUseCase.fetchAuthorizationUrl()
  }

  fun signIn(url : AppleSignInRedirectUrl) {
    // A redirect with no code is still sent, with an empty code string.
    val code = AppleSignInAuthCode(url.code ?: "")
    useCase.signIn(AuthorizingUseCase.Action.SignIn(AuthorizerPayload.Apple.create(code)))
  }

  fun validateRedirectUrl(url : String) {
    // The state comes from the latest fetched URL and falls back to an empty string until a
    // Success has been received.
    val state = (this.appleSignInAuthUrl.value as? Resource.Success)?.data?.state ?: ""
    validateRedirectUrlUseCase.validate(url, state)
  }

  override fun onCleared() {
    super.onCleared()
    // This releases the authorizing and URL fetch use cases when the view model is cleared.
    useCase.dispose()
    fetchUrlUseCase.dispose()
  }

}
