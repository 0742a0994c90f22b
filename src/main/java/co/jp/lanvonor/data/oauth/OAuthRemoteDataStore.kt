/*
 * Wraps the two remote API services as RxJava streams for sign-in, token refresh, sign-up,
 * sign-out and account migration. Token responses are mapped to Authorization, and sign-up and
 * migration responses are mapped to SignUpperResult. Both refresh paths send their failures
 * through revoke, so an HTTP 400 reaches callers as a Revoked error. Sign-out and migration
 * completion return only a Completable.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.data.service.FincAccountManagerApiService
import com.lanvonor.data.service.FincDietCoachApiService

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

class OAuthRemoteDataStore(
    private val fincDietCoachApiService: FincDietCoachApiService,
    private val fincAccountManagerApiService: FincAccountManagerApiService
) {

    companion object {
        /**
         * Sent as token_type_hint with the revocation so the token is identified as a refresh
         * token.
         */
        private const val TOKEN_TYPE_REFRESH = "refresh_token"
        const val WITH_OUT_HEADER = "with_out_header"
    }

    /**
     * signIn
     */

    fun signIn(payload: AuthorizerPayload): Single<Authorization> {
        // The payload variant decides which credential the token endpoint receives, and every
        // refresh path below reuses this call.
        return fincAccountManagerApiService.token(payload)
            .map(AuthorizationMapper())
    }

    /**
     * refreshAccessToken
     */

    fun refreshWithRefreshToken(
        token: FincRefreshToken
    ): Single<Authorization> =
        signIn(AuthorizerPayload.Refresh(token.rawValue))
            .onErrorResumeNext(::revoke)

    /**
     * Works like the refresh-token path but sends the anonymous credential, and maps errors
     * through revoke in the same way.
     */
    fun refreshWithAnonymousCredential(
        credential: AnonymousCredential
    ): Single<Authorization> =
        signIn(AuthorizerPayload.AnonymousCredential(credential.rawValue))
            .onErrorResumeNext(::revoke)

    /**
     * signUp
     */

    fun signUp(payload: SignUpperPayload): Single<SignUpperResult> = when (payload) {
        is SignUpperPayload.Email -> signUpEmail(payload)
        is SignUpperPayload.Line -> signUpWithLine(payload)
        is SignUpperPayload.Anonymous -> signUpWithAnonymous(payload)
    }.map(SignUpperResultMapper())

    /**
     * Email and anonymous sign-up both send a FincRegisterAccount, but to different endpoints,
     * while Line sends its own parameter object.
     */
    private fun signUpEmail(email: SignUpperPayload.Email): Single<FincAuthData> = with(email) {
        fincDietCoachApiService.signUp(registerAccount)
    }

    private fun signUpWithLine(line: SignUpperPayload.Line): Single<FincAuthData> = with(line) {
        fincDietCoachApiService.signUpWithLine(line_auth)
    }

    private fun signUpWithAnonymous(anonymous: SignUpperPayload.Anonymous): Single<FincAuthData> = with(anonymous) {
        fincDietCoachApiService.signUpAsAnonymous(registerAccount)
    }

    /**
     * Revokes the refresh token on the account manager service, and nothing is returned beyond
     * completion or error.
     */
    fun signOut(refreshToken: FincRefreshToken): Completable =
        fincAccountManagerApiService.revoke(Revocation(refreshToken.rawValue, TOKEN_TYPE_REFRESH))

    /**
     * Exchanges the given token on the migration endpoint and maps the response like a sign-up
     * result.
     */
    fun migration(token: String): Single<SignUpperResult> =
        fincAccountManagerApiService.migration(MigrationPayload(token))
            .map(SignUpperResultMapper())

    fun migrationComplete(token: String): Completable =
        fincAccountManagerApiService.migrationComplete(MigrationPayload(token))

    // HTTP 400 on refresh means the credential has been revoked
    private fun revoke(e: Throwable): Single<Authorization> =
        Single.error(
            if (e is HttpException && e.code() == 400) {
                // For example, a 400 from the token endpoint becomes Revoked, while a 401 or a
                // network failure is passed on unchanged.
                AuthorizedEnvironment.AccessTokenError.Revoked
            } else {
                e
            }
        )
}
