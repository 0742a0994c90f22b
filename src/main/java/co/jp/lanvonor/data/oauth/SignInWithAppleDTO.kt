/*
 * Request body that holds an Apple sign-in authorization code under the JSON key code.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.appleSignIn.AppleSignInAuthCode
import com.google.gson.annotations.SerializedName

data class SignInWithAppleDTO(
    @SerializedName("code")
    val code: String
) {
    companion object {
        /**
         * Copies only the code string out of the domain auth code into the request body.
         */
        fun create(
            appleAuthorizationCodeAppleSignIn: AppleSignInAuthCode
        ): SignInWithAppleDTO {
            return SignInWithAppleDTO(
                code = appleAuthorizationCodeAppleSignIn.code
            )
        }
    }
}
