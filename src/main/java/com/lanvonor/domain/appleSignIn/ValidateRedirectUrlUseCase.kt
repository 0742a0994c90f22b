/*
 * Checks a redirect URL against the expected state and publishes either a success carrying the
 * parsed URL or a failure. Nothing is replayed, so observers must subscribe before validate is
 * called.
 */
package com.lanvonor.domain.appleSignIn

import com.lanvonor.domain.common.legacy.Resource

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/*
Validates the given redirect url.
 */
class ValidateRedirectUrlUseCase {

    private val redirectUrlProcessor = PublishProcessor.create<Resource<AppleSignInRedirectUrl>>()

    val appleSignInRedirectUrl: Flowable<Resource<AppleSignInRedirectUrl>>
        get() = redirectUrlProcessor

    fun validate(redirectUrl: String, state: String) {
        // The constructor throws for an empty string, so that case never reaches the processor.
        val url = AppleSignInRedirectUrl(redirectUrl)
        if (url.isValid(state)) {
            redirectUrlProcessor.onNext(Resource.success(url))
        } else {
            redirectUrlProcessor.onNext(
                Resource.failure(
                    "redirect url is not valid",
                    IllegalArgumentException()
                )
            )
        }
    }
}
