/*
 * Models token-request bodies as one sealed hierarchy, one variant per credential kind: email and
 * password, Facebook, LINE, a SAML one-time token, an anonymous credential, a refresh token and
 * Apple. Each variant defaults grantType to one of the companion constants, so callers usually
 * pass only the credential. Gson's SerializedName annotations fix the JSON keys, so each variant
 * puts its credential under its own key beside a shared grant_type key.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.appleSignIn.AppleSignInAuthCode
import com.lanvonor.domain.common.model.accounts.SignInWithFacebookDTO
import com.lanvonor.domain.common.model.accounts.SignInWithLineDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

sealed class AuthorizerPayload : Serializable {
    /**
     * Abstract, so every variant must supply it; each does so through a defaulted constructor
     * parameter that a caller can still override.
     */
    abstract val grantType: String

    data class Email(@SerializedName("email") val email: String,
                     @SerializedName("password") val password: String,
                     @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_PASSWORD): AuthorizerPayload()

    data class FaceBook(@SerializedName("facebook_auth") val facebookAuth: SignInWithFacebookDTO.FacebookAuth,
                        @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_FACEBOOK_TOKEN): AuthorizerPayload()

    data class Line(@SerializedName("line_auth") val lineAuth: SignInWithLineDTO.LineAuth,
                    @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_LINE_TOKEN): AuthorizerPayload()

    /**
     * This variant sends grant type saml_one_time_token, and its token goes under a key of the
     * same name.
     */
    data class Verify(@SerializedName("saml_one_time_token") val samlOneTimeToken: String,
                      @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_SAML_ONE_TIME_TOKEN): AuthorizerPayload()

    data class AnonymousCredential(@SerializedName("anonymous_credential") val anonymousCredential: String,
                                   @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_ANONYMOUS): AuthorizerPayload()

    data class Refresh(@SerializedName("refresh_token") val refreshToken: String,
                       @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_REFRESH_TOKEN): AuthorizerPayload()

    data class Apple(@SerializedName("apple_auth") val appleAuth: SignInWithAppleDTO,
                     @SerializedName("grant_type") override val grantType: String = GRANT_TYPE_APPLE_TOKEN): AuthorizerPayload() {

        companion object {
            /**
             * Converts the domain code through SignInWithAppleDTO.create and leaves grantType at
             * its default, apple_code.
             */
            fun create(appleAuthorizationCodeAppleSignIn: AppleSignInAuthCode): Apple {
                return Apple(SignInWithAppleDTO.create(appleAuthorizationCodeAppleSignIn))
            }
        }
    }

    /**
     * These values are what grant_type carries, and each variant reads its default from here when
     * constructed.
     */
    companion object {
        const val GRANT_TYPE_PASSWORD = "password"
        const val GRANT_TYPE_FACEBOOK_TOKEN = "facebook_token"
        const val GRANT_TYPE_LINE_TOKEN = "line_token"
        const val GRANT_TYPE_SAML_ONE_TIME_TOKEN = "saml_one_time_token"
        const val GRANT_TYPE_ANONYMOUS = "anonymous"
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        const val GRANT_TYPE_APPLE_TOKEN = "apple_code"
    }
}
