/*
 * Wraps an Apple authorization URL and reads its state value, rejecting an empty URL or state.
 */
package com.lanvonor.domain.appleSignIn

import android.net.Uri

/*
Represents an apple authorization url.
 */
data class AppleSignInAuthUrl(
    val url: String
) {

    val state: String = Uri.parse(url).getQueryParameter("state")!!

    init {
        require(url.isNotEmpty()) { "url must not be empty" }
        require(state.isNotEmpty()) { "state must not be empty" }
    }

}
