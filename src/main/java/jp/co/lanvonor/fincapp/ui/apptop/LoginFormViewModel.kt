/*
 * Runs the login screen for email, LINE, Facebook and Twitter sign-in, and passes each outcome to
 * a LoginFormView. Each sign-in call builds a payload and hands it to one of three
 * AuthorizingUseCase instances. The email and Facebook result streams are subscribed in init and
 * turned into view calls on the UI scheduler, while LINE results and the Twitter URL are exposed
 * as LiveData for the screen to observe. After an email success, navigateNext fetches the
 * onboarding scene and data sources together before opening the main screen. Every Rx subscription
 * made here goes into one CompositeDisposable, which onCleared disposes.
 */
package jp.co.lanvonor.fincapp.ui.apptop

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.data.oauth.AuthorizerPayload
import co.jp.lanvonor.data.oauth.AuthorizingUseCase

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.Profile
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincDataSources
import com.lanvonor.domain.common.model.FincHttpError
import com.lanvonor.domain.common.model.accounts.SignInWithFacebookDTO
import com.lanvonor.domain.common.model.accounts.SignInWithLineDTO
import com.lanvonor.domain.onboarding.AppStartType
import com.lanvonor.domain.openid.OpenIdUseCase
import com.lanvonor.domain.util.SchedulerProvider
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginResult

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import jp.co.lanvonor.analytics.tracking.models.internal.CompleteLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.common.AppLocale
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.sns.facebook.FincFacebookUtil

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class LoginFormViewModel (private val openIdUseCase: OpenIdUseCase,
                          private val schedulerProvider: SchedulerProvider,
                          private val authorizingUseCaseWithLine: AuthorizingUseCase,
                          private val authorizingUseCaseWithEmail: AuthorizingUseCase,
                          private val authorizingUseCaseWithFaceBook: AuthorizingUseCase,
                          private val fincDietCoachApiService: FincDietCoachApiService) : ViewModel() {

    /**
     * Assigned only by setView, so setView must run before either stream subscribed in init emits;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loginFormView: LoginFormView

    /**
     * Pairs the two results of navigateNext's zip; when fincDataSources is null, nothing is stored
     * and only the scene is used.
     */
    private class ZipResponse(internal val scene: AiChatScene, internal val fincDataSources: FincDataSources?)

    /**
     * fromPublisher subscribes to the LINE use case's authorized stream only while the LiveData
     * has an active observer.
     */
    val lineSignIn = LiveDataReactiveStreams.fromPublisher(authorizingUseCaseWithLine.authorized)

    val twitterAuthenticationUrl = LiveDataReactiveStreams.fromPublisher(openIdUseCase.twitterAuthenticationUrl)

    /**
     * Holds the init subscriptions, each navigateNext run and each sendLanguage call, so onCleared
     * can cancel them together.
     */
    private val compositeSubscription = CompositeDisposable()

    fun signInWithLine(lineLoginResult: LineLoginResult) {
        /**
         * Returns silently when the LINE result has no credential or ID token, so no sign-in
         * starts.
         */
        val credential = lineLoginResult.lineCredential ?: return
        val idToken = lineLoginResult.lineIdToken ?: return
        /**
         * The payload pairs the LINE access token string with the ID token's subject.
         */
        val authPayload = AuthorizerPayload.Line(SignInWithLineDTO.LineAuth(
                credential.accessToken.tokenString,
                idToken.subject
        ))
        authorizingUseCaseWithLine.signIn(AuthorizingUseCase.Action.SignIn(authPayload))
    }

    fun fetchTwitterAuthenticationUrl() {
        // No value is returned; the URL arrives later through twitterAuthenticationUrl.
        openIdUseCase.fetchTwitterAuthenticationUrl("finc-web-command://auth/twitter/sign_in")
    }

    fun signIn(email: String, password: String) {
        // Clears the service factory cache before an email sign-in, the same call the Facebook
        // success path makes after signing in.
        FincServiceFactory.clearCache()
        val action = AuthorizingUseCase.Action.SignIn(AuthorizerPayload.Email(email, password))
        authorizingUseCaseWithEmail.signIn(action)
    }

    private fun navigateNext() {
        // zip pairs the first scene with the first data-source result and emits only when both
        // have arrived; if either source fails, the error handler runs and the main screen is not
        // opened.
        val zipObservable = Observable.zip(
                DomainRegistry.onboardingRepository().fetchNextAfterSignUp(loginFormView.context(), AppStartType.SIGN_IN),
                fincDietCoachApiService.getDataSources(),
                BiFunction<AiChatScene, FincDataSources, ZipResponse> ({ scene: AiChatScene, fincDataSources: FincDataSources -> ZipResponse(scene, fincDataSources)})

        )


        // The fetches run on the io scheduler, and results come back on the UI scheduler because
        // both handlers touch the view.
        val d = zipObservable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({zipResponse: ZipResponse ->
                    val sources = zipResponse.fincDataSources
                    if (sources != null) DataLinkageDataSourceSelectionStatus.storeServerData(loginFormView.context(), zipResponse.fincDataSources)
                    loginFormView.viewMainScreen(zipResponse.scene)
                    }, { err ->
                    Timber.e(err)
                    // A failed fetch goes through the same error path as a failed login, so an
                    // HTTP error body reaches the view as a parsed FincHttpError.
                    onLoginError(err)
                })
        compositeSubscription.add(d)
    }

    init {
        // onBackpressureBuffer keeps every emission in an unbounded buffer while observeOn hands
        // them to the UI scheduler.
        val d = authorizingUseCaseWithEmail.authorized
                .onBackpressureBuffer()
                .observeOn(schedulerProvider.ui())
                .subscribe { resource: Resource<Unit> ->
                    when (resource) {
                        is Resource.InProgress -> {
                            loginFormView.showLoading()
                        }
                        is Resource.Success -> {
                            // navigateNext only subscribes, so the device report and language
                            // update start before the main screen opens.
                            navigateNext()
                            loginFormView.sendUsingDevice()
                            sendLanguage()
                        }
                        is Resource.Failure -> {
                            loginFormView.hideLoading()
                            // A failure resets the form: loading is hidden, the reset-password
                            // option is shown and the submit button is disabled.
                            loginFormView.renderResetPassword()
                            loginFormView.onButtonValidated(false)
                            // An unverified email gets its own dialog, and every other error gets
                            // the generic failure dialog.
                            when (resource.error) {
                                is AuthorizingUseCase.AuthorizeError.UnverifiedEmail -> {
                                    loginFormView.showDialogAlertAuthEmailSent()
                                }
                                else -> {
                                    loginFormView.showDialogAlertFailLogin()
                                }
                            }

                            Timber.e(resource.error)
                            // The device report and language update are sent on failure just as on
                            // success.
                            loginFormView.sendUsingDevice()
                            sendLanguage()
                        }
                    }
                }
        compositeSubscription.add(d)

        // A Facebook success opens the main screen directly, without a scene and without the
        // data-source fetch.
        val faceBookSubscribe = authorizingUseCaseWithFaceBook.authorized
                .onBackpressureBuffer()
                .observeOn(schedulerProvider.ui())
                .subscribe { resource: Resource<Unit> ->
                    when(resource) {
                        is Resource.InProgress -> {
                            loginFormView.showLoading()
                        }
                        is Resource.Success -> {
                            loginFormView.sendUsingDevice()
                            loginFormView.viewMainScreen()
                            FincServiceFactory.clearCache()
                        }
                        is Resource.Failure -> {
                            Timber.e(resource.error)
                            // A failure shows the generic dialog and then calls onLoginError, so
                            // the view can receive both the dialog and onFailLogin.
                            loginFormView.showDialogAlertFailLogin()
                            loginFormView.hideLoading()
                            onLoginError(resource.error)
                        }
                    }
                }

        compositeSubscription.add(faceBookSubscribe)
    }

    fun requestSignInWithCognito(fragment: Fragment){

        // The listener connects the Facebook SDK callbacks to the Facebook use case and to the
        // view.
        FincFacebookUtil.loginForCognite(fragment, object: FincFacebookUtil.OnFacebookRequestListener {
            override fun onFinishLogin(lastName: String?, firstName: String?, gender: String?, email: String?, imageUrl: String?) {
                // The profile id and token are read from the SDK's current global state; if either
                // is missing, the method returns and the loading state is left as it was.
                val id = Profile.getCurrentProfile()?.id ?: return
                val token = AccessToken.getCurrentAccessToken()?.token ?: return
                val auth = SignInWithFacebookDTO.FacebookAuth(id, token)
                val actionSignIn = AuthorizingUseCase.Action.SignIn(AuthorizerPayload.FaceBook(auth))
                authorizingUseCaseWithFaceBook.signIn(actionSignIn)
            }

            override fun onCancelLogin() {
                loginFormView.hideLoading()
            }

            override fun onError(error:FacebookException) {
                loginFormView.hideLoading()
                Timber.e(error)
                // The exception's cause is passed, not the exception itself, so a null or non-HTTP
                // cause ends in onFailLogin(null).
                onLoginError(error.cause)
            }
        })
    }

    /**
     * Always ends in at most one onFailLogin call: null for a non-HTTP error, a missing body or an
     * IOException while parsing, and the parsed FincHttpError otherwise. For example, an
     * HttpException that has a JSON error body is converted with Gson.
     */
    private fun onLoginError(e: Throwable?) {
        if (e !is HttpException) {
            loginFormView.onFailLogin(null)
            return
        }

        val body = e.response()?.errorBody() ?: run {
            loginFormView.onFailLogin(null)
            return
        }

        try {
            val converter: Converter<ResponseBody, FincHttpError>? =
                    GsonConverterFactory.create().responseBodyConverter(
                            FincHttpError::class.java,
                            emptyArray(), null
                    ) as Converter<ResponseBody, FincHttpError>?
            loginFormView.onFailLogin(converter?.convert(body) ?: return)
        } catch (e: IOException) {
            Timber.e(e)
            loginFormView.onFailLogin(null)
        }
    }

    private fun sendLanguage() {
        // The result is ignored and only errors are logged; the update runs on whatever scheduler
        // patchLanguage uses until observeOn.
        val d = AppLocale.patchLanguage(loginFormView.context())
                .observeOn(schedulerProvider.ui())
                .subscribe({ /* nothing */ }, { Timber.e(it) })
        compositeSubscription.add(d)
    }

    fun logLineConnectionError(responseCode: LineApiResponseCode) {
        // Records the LINE failure as a "line_connection" completion log, with the response code's
        // enum name as an extra.
        val log: FincAppActionLog = CompleteLog("line_connection")
        log.appendExtra("response_code", responseCode.name)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    override fun onCleared() {
        // openIdUseCase is disposed on its own because none of its work is held in
        // compositeSubscription.
        openIdUseCase.dispose()
        compositeSubscription.dispose()
        super.onCleared()
    }

    fun setView(view: LoginFormView) {
        // Must be called before any sign-in result can arrive, because the init subscriptions read
        // this field.
        loginFormView = view
    }
}
