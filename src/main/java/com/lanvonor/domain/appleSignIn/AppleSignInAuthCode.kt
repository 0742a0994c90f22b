package com.lanvonor.domain.appleSignIn

/*
Represents the response of the apple authentication page that contains the `code` key.
 */
data class AppleSignInAuthCode(
    val code: String
) {

    init {
        // An empty code fails construction with IllegalArgumentException.
        require(code.isNotEmpty()) { "code must not be empty" }
    }
}
