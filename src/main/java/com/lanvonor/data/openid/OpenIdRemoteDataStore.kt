/*
 * Sends account-linking and account-upgrade requests for Facebook, LINE, Twitter and email sign-up
 * through FincDietCoachApiService, wrapping raw arguments into the request DTOs the service
 * expects. Connect, disconnect and profile-fetch calls return the service's reactive result
 * untouched. The three upgrade calls attach parseErrorForCompletable, which reads the HTTP error
 * body and parses it with Gson into OpenIdErrorResponseDTO. It then swaps known error codes for
 * typed exceptions so callers can branch on the exception class.
 */
package com.lanvonor.data.openid

import co.jp.lanvonor.data.oauth.FincAuthData

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.error.LineF4034Exception
import com.lanvonor.domain.common.error.LineF4044Exception
import com.lanvonor.domain.common.error.TwitterF5034Exception
import com.lanvonor.domain.common.error.TwitterF5044Exception
import com.lanvonor.domain.common.model.FacebookSignUpModel
import com.lanvonor.domain.common.model.FincRegisterAccount
import com.lanvonor.domain.common.model.accounts.ConnectWithFacebookDTO
import com.lanvonor.domain.common.model.accounts.ConnectWithLineDTO
import com.lanvonor.domain.common.model.accounts.ConnectWithTwitterDTO
import com.lanvonor.domain.common.model.accounts.OpenIdErrorResponseDTO
import com.lanvonor.domain.common.model.accounts.SignUpWithLineDTO
import com.lanvonor.domain.common.model.accounts.SocialProfileUserDTO
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.HttpException

class OpenIdRemoteDataStore(private val dietCoachApiService: FincDietCoachApiService) {
    private val gson: Gson = GsonBuilder().create()

    fun fetchSocialProfileUsers(): Single<Array<SocialProfileUserDTO>> {
        return dietCoachApiService.getSocialProfileUsers()
    }

    fun connectWithFacebook(key: String): Completable {

        // The key is nested in a FacebookAuth wrapper inside ConnectWithFacebookDTO. No error
        // mapping is attached, so HTTP failures reach the caller as the service raises them.
        return dietCoachApiService.postConnectWithFacebook(ConnectWithFacebookDTO(ConnectWithFacebookDTO.FacebookAuth(key)))
    }

    fun disconnectWithFacebook(): Completable {
        return dietCoachApiService.deleteDisconnectWithFacebook()
    }

    fun connectWithLine(accessToken: String, userId: String, displayName: String, statusMessage: String?, pictureUrl: String): Completable {

        // LineAuth takes the access token last, after userId, displayName, statusMessage and
        // pictureUrl, which differs from this method's parameter order. Keep the positions in step
        // if either signature changes.
        return dietCoachApiService.postConnectWithLine(ConnectWithLineDTO(ConnectWithLineDTO.LineAuth(userId, displayName, statusMessage, pictureUrl, accessToken)))
    }

    fun disconnectWithLine(): Completable {
        return dietCoachApiService.deleteDisconnectWithLine()
    }

    fun connectWithTwitter(authToken: String, authTokenSecret: String): Completable {

        return dietCoachApiService.postConnectWithTwitter(ConnectWithTwitterDTO(ConnectWithTwitterDTO.TwitterAuth(authToken, authTokenSecret)))
    }

    fun disconnectWithTwitter(): Completable {
        return dietCoachApiService.deleteDisconnectWithTwitter()
    }

    fun upgradeAccountWithLine(accessToken: String, userId: String, displayName: String, statusMessage: String?, pictureUrl: String): Completable {
        // onErrorResumeNext replaces any failure with the Completable built by
        // parseErrorForCompletable, while a success passes through untouched.
        return dietCoachApiService.upgradeAccountWithLine(SignUpWithLineDTO(SignUpWithLineDTO.LineAuth(userId, displayName, statusMessage, pictureUrl, accessToken)))
                .onErrorResumeNext { parseErrorForCompletable(it) }
    }

    fun upgradeAccount(email: String, password: String): Completable {
        // Email and password are wrapped in FincNewUserInfo inside FincRegisterAccount, and
        // failures go through the same code mapping as the other upgrade calls.
        return dietCoachApiService.upgradeAccount(FincRegisterAccount(FincRegisterAccount.FincNewUserInfo(email, password)))
                .onErrorResumeNext { parseErrorForCompletable(it) }
    }

    fun upgradeAccountWithFacebook(signUpModel: FacebookSignUpModel): Completable {
        return dietCoachApiService.upgradeAccountWithFacebook(signUpModel).onErrorResumeNext { parseErrorForCompletable(it) }
    }

    private fun parseError(e: Throwable): Single<FincAuthData> {
        return if (e is HttpException) {
            val errorJsonString = e.response()?.errorBody()?.string() ?: ""
            if (errorJsonString.isEmpty()) {
                Single.error(e)
            } else {
                val errors = gson.fromJson(errorJsonString, OpenIdErrorResponseDTO::class.java)
                when (errors.errorDetail.code) {
                    "F5034" -> {
                        Single.error(TwitterF5034Exception())
                    }
                    "F5044" -> {
                        Single.error(TwitterF5044Exception())
                    }
                    "F4034" -> {
                        Single.error(LineF4034Exception())
                    }
                    "F4044" -> {
                        Single.error(LineF4044Exception())
                    }
                    else -> {
                        Single.error(Throwable(errors.errorDetail.message))
                    }
                }
            }
        } else {
            Single.error(e)
        }
    }

    /**
     * Chooses the failure an upgrade call emits. It starts from the original throwable and
     * replaces it only when an HttpException carries a non-empty error body that parses.
     */
    private fun parseErrorForCompletable(e: Throwable): Completable {
        var error = e
        if (e is HttpException) {
            // A missing response or missing body becomes an empty string, which sends control to
            // the branch that keeps the original exception.
            val errorJsonString = e.response()?.errorBody()?.string() ?: ""
            if (errorJsonString.isNotEmpty()) {
                val gson = GsonBuilder().create()
                // Malformed JSON raises JsonParseException, which is caught here so errors becomes
                // null. The else branch below then falls back to e instead of emitting the parse
                // failure.
                val errors = try {
                    gson.fromJson(errorJsonString, OpenIdErrorResponseDTO::class.java)
                } catch (ex: JsonParseException) {
                    null
                }
                // The ?. chain covers both a null parse result and a missing errorDetail, which
                // then land in else. For example, a parsed code of F4044 yields
                // LineF4044Exception.
                when (errors?.errorDetail?.code) {
                    "F5034" -> {
                        error = TwitterF5034Exception()
                    }
                    "F5044" -> {
                        error = TwitterF5044Exception()
                    }
                    "F4034" -> {
                        error = LineF4034Exception()
                    }
                    "F4044" -> {
                        error = LineF4044Exception()
                    }
                    else -> {
                        // An unknown code keeps only the server's message, so code X1 with message
                        // m gives Throwable(m). With no errorDetail at all, the original
                        // HttpException is emitted.
                        error = errors?.errorDetail?.let { Throwable(it.message) } ?: e
                    }
                }
            } else {
                error = e
            }
        } else {
            error = e
        }
        // Always completes with an error, never with success, because in this class it is called
        // only from onErrorResumeNext.
        return Completable.error(error)
    }
}
