/*
 * Wraps the URL the Apple sign-in flow redirects to and exposes its code parameter, while isValid
 * decides whether the redirect completed successfully.
 */
package com.lanvonor.domain.appleSignIn

import android.net.Uri

import timber.log.Timber

/*
Represents the final redirect url when completing apple authorization.
 */
data class AppleSignInRedirectUrl(
    private val url: String
) {

    val code: String? = Uri.parse(url).getQueryParameter("code")

    init {
        require(url.isNotEmpty()) { "url must not be empty" }
    }

    fun isValid(state: String): Boolean {
        val uri = Uri.parse(url)
        val code = uri.getQueryParameter("code")
        val error = uri.getQueryParameter("error")
        // Checks run in order: any error parameter fails first, then the state must equal the one
        // given, and then code must be non-empty.
        return when {
            error != null -> {
                Timber.i(error)
                false
            }
            uri.getQueryParameter("state") != state -> {
                Timber.i("state does not match given uuid $state")
                false
            }
            code == null || code.isEmpty() -> {
                Timber.i("code is null or empty: $url")
                false
            }
            else -> true
        }
    }
}
