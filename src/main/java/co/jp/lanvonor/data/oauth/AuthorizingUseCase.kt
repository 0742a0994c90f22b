/*
 * Turns sign-up and sign-in requests into Resource states published on authorized. Actions pushed
 * through trigger are handled on the io scheduler. When the data store already holds an
 * authorization, the result is an immediate success. Otherwise the sign-up or sign-in function is
 * called and its result is saved in the store. Each action yields inProgress followed by success
 * or failure, delivered on the ui scheduler, and a failed HTTP call has its body read for an OAuth
 * error code that is mapped to an AuthorizeError.
 */
package co.jp.lanvonor.data.oauth

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.util.SchedulerProvider
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import retrofit2.HttpException

class AuthorizingUseCase(
    schedulerProvider: SchedulerProvider,
    dataStore: AuthDataStore,
    signUpper: (SignUpperPayload) -> Single<SignUpperResult>,
    authorizer: (AuthorizerPayload) -> Single<Authorization>,
) {
    private data class Error(val error: String)

    sealed class Action {
        data class SignUp(val payload: SignUpperPayload) : Action()
        data class SignIn(val payload: AuthorizerPayload) : Action()
    }

    sealed class AuthorizeError : Throwable() {
        object InvalidRequest : AuthorizeError()
        object UnsupportedGrantType : AuthorizeError()
        object InvalidGrant : AuthorizeError()
        object Unknown : AuthorizeError()
        object UnverifiedEmail : AuthorizeError()
    }

    /**
     * A PublishProcessor replays nothing, so subscribers see only the states emitted after they
     * subscribe.
     */
    val authorized = PublishProcessor.create<Resource<Unit>>()

    private val trigger = PublishProcessor.create<Action>()

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(trigger
            .onBackpressureBuffer()
            .observeOn(schedulerProvider.io())
            .flatMap { action ->
                return@flatMap when (dataStore.authorization) {
                    // Network calls happen only while no authorization is stored; once one is
                    // present, later actions succeed at once without any call.
                    null -> when (action) {
                        is Action.SignUp -> signUpper(action.payload).doOnSuccess {
                            dataStore.authorization = it.auth
                            // An anonymous credential already in the store is kept; the one
                            // returned by sign-up is saved only if none exists yet.
                            if (dataStore.anonymousCredential == null) {
                                dataStore.anonymousCredential = it.anonymous
                            }
                        }.map { Unit }

                        is Action.SignIn -> authorizer(action.payload).doOnSuccess {
                            dataStore.authorization = it
                        }.map { Unit }
                    }
                    else -> Single.just(Unit)
                }
                    .map { Resource.success(it) }
                    .onErrorReturn { error ->
                        // HTTP errors carry an OAuth error code in the body; anything else is passed through as is
                        val resource: Resource<Unit>? = (error as? HttpException)?.response()?.errorBody()?.string()?.let {
                            // A body that cannot be parsed gives null through runCatching and ends
                            // up as Unknown; for example, a body of {"error":"invalid_grant"} maps
                            // to InvalidGrant.
                            when (runCatching { Gson().fromJson(it, Error::class.java)?.error }.getOrNull()) {
                                "invalid_request" -> Resource.failure("", AuthorizeError.InvalidRequest)
                                "unsupported_grant_type" -> Resource.failure("", AuthorizeError.UnsupportedGrantType)
                                "invalid_grant" -> Resource.failure("", AuthorizeError.InvalidGrant)
                                "email_not_confirmed" -> Resource.failure("", AuthorizeError.UnverifiedEmail)
                                else -> Resource.failure("", AuthorizeError.Unknown)
                            }
                        }
                        // Non-HTTP errors, and HTTP errors whose response has no error body, are
                        // passed on unchanged.
                        resource ?: Resource.failure("", error)
                    }
                    .toFlowable()
                    .startWith(Resource.inProgress())
            }
            .observeOn(schedulerProvider.ui())
            .subscribe { authorized.onNext(it) })
    }

    fun signUp(action: Action.SignUp) {
        trigger.onNext(action)
    }

    fun signIn(action: Action.SignIn) {
        trigger.onNext(action)
    }

    /**
     * Ends the subscription, so actions sent afterwards produce no states.
     */
    fun dispose() {
        compositeDisposable.dispose()
    }
}
