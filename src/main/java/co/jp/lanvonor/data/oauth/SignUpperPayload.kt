/*
 * Sign-up request variants, one for each sign-up route. OAuthRemoteDataStore.signUp switches over
 * them exhaustively, so a new variant needs a branch there.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.common.model.FincRegisterAccount
import com.lanvonor.domain.common.model.accounts.LineSignUpParamsDTO

sealed class SignUpperPayload {
    data class Email(
        val registerAccount: FincRegisterAccount
    ) : SignUpperPayload()

    data class Line(
        val line_auth: LineSignUpParamsDTO
    ) : SignUpperPayload()

    data class Anonymous(
        val registerAccount: FincRegisterAccount
    ) : SignUpperPayload()
}
