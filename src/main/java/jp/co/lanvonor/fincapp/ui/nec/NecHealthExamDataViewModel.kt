/*
 * Drives a WebView flow for submitting health exam data. Once the Finc access token arrives, it
 * posts a LoadUrl action for the agreement page. Web commands intercepted from the page then
 * trigger the data upload, joining a community or opening an external browser. The token is cached
 * in a BehaviorProcessor so later steps can read its latest value, and every outcome reaches the
 * UI as a NecHealthExamDataAction through one SingleLiveEvent. The view must observe
 * getNecHealthExamDataAction and route intercepted URLs through shouldOverrideUrlLoading and
 * handleWebCommand.
 */
package jp.co.lanvonor.fincapp.ui.nec

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebResourceRequest

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.jp.lanvonor.data.oauth.FincAccessToken

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.nec.HealthExamDataUseCase
import com.lanvonor.domain.nec.NecPostHealthExamDataResult
import com.lanvonor.domain.util.SchedulerProvider

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import java.util.concurrent.TimeUnit

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincHeaderBuilder
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

import timber.log.Timber

/**
 * healthExamData comes from the assisted factory and must be at least 27 characters long, because
 * the header is cut from it during construction and a shorter string throws
 * StringIndexOutOfBoundsException.
 */
class NecHealthExamDataViewModel @AssistedInject constructor(
    @Assisted private val healthExamData: String,
    schedulerProvider: SchedulerProvider,
    private val healthExamDataUseCase: HealthExamDataUseCase
) : ViewModel() {

    /**
     * Holds every subscription made in init so that onCleared can end them together.
     */
    private val disposable = CompositeDisposable()
    // healthExamData の先頭27文字をフォーマットヘッダーとして使用
    private val healthExamDataFormatHeader = healthExamData.substring(0..26)

    /**
     * Replays the latest token to new subscribers and exposes it through value; it stays empty
     * until the repository emits a Success.
     */
    private val fincAccessTokenProcessor: BehaviorProcessor<FincAccessToken> =
        BehaviorProcessor.create()
    /**
     * This is the single outlet for all UI actions; postValue is used because several emitters run
     * on io-scheduler threads.
     */
    private val actionTypeLiveData = SingleLiveEvent<NecHealthExamDataAction>()
    /**
     * Fired by the create_health_exam command; it carries no payload because the data string is
     * already held here.
     */
    private val postHealthDataCommand = PublishProcessor.create<Unit>()

    /**
     * Carries the signature from the join_community command so it can be throttled before reaching
     * the UI.
     */
    private val joinCommunityCommand =
        PublishProcessor.create<NecHealthExamDataAction.JoinCommunity>()

    private val openExternalBrowserCommand =
        PublishProcessor.create<NecHealthExamDataAction.OpenExternalBrowser>()

    init {
        // Finc アクセストークン取得
        disposable.add(
            FincApplication.getInstance()
                .repository
                .accessToken
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .toResource(schedulerProvider)
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Storing the token triggers the LoadUrl subscription below and lets
                            // the upload success branch read it later.
                            fincAccessTokenProcessor.onNext(resource.data)
                        }
                        is Resource.Failure -> {
                            // A failed token fetch is only logged, so no page is loaded and no
                            // action is posted.
                            Timber.e(resource.error)
                        }
                        else -> {}
                    }
                }
        )

        // 注意事項画面へのURL読み込み
        disposable.add(
            fincAccessTokenProcessor
                .subscribeOn(schedulerProvider.io())
                .subscribe { fincAccessToken ->
                    actionTypeLiveData.postValue(
                        NecHealthExamDataAction.LoadUrl(
                            url = addNecDataFormatHeaderParameter("https://try-server.example//web/nec/health_exam/user_data_acquisition_agreement"),
                            header = getCustomHeader(fincAccessToken.rawValue)
                        )
                    )
                }
        )

        // ヘルスケア情報登録APIコール
        disposable.add(
            postHealthDataCommand
                .onBackpressureDrop()
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .flatMap {
                    // Only the first tap in each 3-second window passes, so taps at 0 s, 1 s and 4
                    // s produce uploads at 0 s and 4 s. Each tap that passes starts the post and
                    // then switches to the use case's postExamData stream for the result.
                    healthExamDataUseCase.postHealthExamData(healthExamData)
                    healthExamDataUseCase.postExamData
                }
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // The Success wrapper's data is itself either a success or one of the
                            // Failure subtypes.
                            when (val data = resource.data) {
                                is NecPostHealthExamDataResult.Success -> {
                                    // Reads the cached token instead of waiting for one; if none
                                    // has arrived, the user sees the Unknown error instead of the
                                    // save_success page.
                                    fincAccessTokenProcessor.value?.let { fincAccessToken ->
                                        actionTypeLiveData.postValue(
                                            NecHealthExamDataAction.LoadUrl(
                                                url = addNecDataFormatHeaderParameter("https://try-server.example//web/nec/health_exam/save_success"),
                                                header = getCustomHeader(fincAccessToken.rawValue)
                                            )
                                        )
                                    } ?: showErrorDialogAction(NecPostHealthExamDataResult.Failure.Unknown)
                                }
                                is NecPostHealthExamDataResult.Failure -> {
                                    showErrorDialogAction(data)
                                }
                            }
                        }
                        is Resource.Failure -> {
                            // Stream-level errors are shown as Unknown before being logged.
                            showErrorDialogAction(NecPostHealthExamDataResult.Failure.Unknown)
                            Timber.e(resource.error)
                        }
                        else -> {}
                    }
                }
        )

        // コミュニティ参加コマンドの処理
        disposable.add(
            joinCommunityCommand
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(schedulerProvider.io())
                .subscribe { action ->
                    actionTypeLiveData.postValue(action)
                }
        )
    }

    /**
     * OverWritingData gets a confirm dialog and every other failure a plain error dialog; both use
     * the same message lookup.
     */
    private fun showErrorDialogAction(failure: NecPostHealthExamDataResult.Failure) {
        val message = getErrorDialogMessage(failure)
        val action =
            if (failure is NecPostHealthExamDataResult.Failure.OverWritingData) {
                NecHealthExamDataAction.ShowOverwriteConfirmDialog(message)
            } else {
                NecHealthExamDataAction.ShowErrorDialog(message)
            }
        actionTypeLiveData.postValue(action)
    }

    /**
     * The when has no else branch, so a new Failure subtype will not compile until it is given a
     * string here.
     */
    @StringRes
    private fun getErrorDialogMessage(failure: NecPostHealthExamDataResult.Failure): Int =
        when (failure) {
            is NecPostHealthExamDataResult.Failure.OutOfTerm -> R.string.nec_health_exam_data_out_of_term
            is NecPostHealthExamDataResult.Failure.InvalidData -> R.string.nec_health_exam_data_invalid_data
            is NecPostHealthExamDataResult.Failure.AlreadyUsedQRCode -> R.string.nec_health_exam_data_already_used_qr
            is NecPostHealthExamDataResult.Failure.AlreadyUsedQRCodeByOthers -> R.string.nec_health_exam_data_already_used_qr_by_others
            is NecPostHealthExamDataResult.Failure.OverWritingData -> R.string.nec_health_exam_data_over_writing
            is NecPostHealthExamDataResult.Failure.AlreadyLinkedInOtherGovernment -> R.string.nec_health_exam_data_already_linked_in_other_government
            is NecPostHealthExamDataResult.Failure.Unknown -> R.string.nec_health_exam_data_unknown_error
        }

    /**
     * Builds the headers sent with every LoadUrl by combining the raw token with OS and app
     * identifiers.
     */
    private fun getCustomHeader(fincAccessToken: String): Map<String, String> {
        @Suppress("DEPRECATION")
        return FincHeaderBuilder()
            .setAuthorization(fincAccessToken)
            .setOS("android")
            .setOSVersion(Build.VERSION.SDK_INT.toString())
            .setOSVersionRelease(Build.VERSION.RELEASE)
            .setAppVersion("10.8.0")
            .setClientType("finc_app")
            .build()
    }

    fun shouldOverrideUrlLoading(req: WebResourceRequest): Boolean {
        // Returns true for the web command scheme so the WebView does not load those URLs itself;
        // returning false lets other URLs load normally.
        return FincUrlSchemeUtils.isWebCommandScheme(scheme = req.url.scheme)
    }

    /**
     * Checks the three commands in order and acts on the first match; a URL that matches none is
     * ignored.
     */
    fun handleWebCommand(url: String) {
        if (isSchemeCommand(
                webTargetUrl = url,
                commandUrl = "finc-web-command://nec/create_health_exam"
            )
        ) {
            postHealthDataCommand.onNext(Unit)
        } else if (isSchemeCommand(
                webTargetUrl = url,
                commandUrl = "finc-web-command://nec/health_exam/join_community"
            )
        ) {
            val uri = Uri.parse(url)
            // Without a signature query parameter the command is dropped and nothing is posted.
            val signature = uri.getQueryParameter("signature") ?: return
            joinCommunityCommand.onNext(NecHealthExamDataAction.JoinCommunity(signature))
        } else if (isSchemeCommand(
                webTargetUrl = url,
                commandUrl = "finc-web-command://external_browser"
            )
        ) {
            val uri = Uri.parse(url)
            // Without a url query parameter nothing is posted.
            val openBrowserUrl = uri.getQueryParameter("url") ?: return
            // Posted directly, with no throttle, unlike the other two commands.
            actionTypeLiveData.postValue(
                NecHealthExamDataAction.OpenExternalBrowser(openBrowserUrl)
            )
        }
    }

    private fun isSchemeCommand(webTargetUrl: String, commandUrl: String): Boolean {
        val webUriTarget = Uri.parse(webTargetUrl)
        val commandUri = Uri.parse(commandUrl)

        // TextUtils.equals treats two nulls as equal; the null checks on the paths guard the
        // non-null assertions that follow.
        return TextUtils.equals(commandUri.scheme, webUriTarget.scheme) &&
                TextUtils.equals(commandUri.host, webUriTarget.host) &&
                webUriTarget.path != null && commandUri.path != null &&
                webUriTarget.path!!.startsWith(commandUri.path!!)
    }

    /**
     * URLにQRヘッダーをクエリパラメータとして付与する.
     *
     * @param url 元のURL
     * @return qr_header パラメータ付きのURL
     */
    private fun addNecDataFormatHeaderParameter(url: String): String {
        // Appends qr_header to any existing query parameters; its value is characters 0 to 26 of
        // the input string.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(
                "qr_header",
                healthExamDataFormatHeader
            )
            .build()
            .toString()
    }

    /**
     * Sends the full data string, unlike the page URLs, which carry only its header.
     */
    fun putHealthExamData() {
        healthExamDataUseCase.putHealthExamData(healthExamData)
    }

    override fun onCleared() {
        super.onCleared()
        // The use case is disposed before this class's own subscriptions.
        healthExamDataUseCase.dispose()
        disposable.dispose()
    }

    /**
     * Exposes the action stream as read-only LiveData for the view to observe.
     */
    fun getNecHealthExamDataAction(): LiveData<NecHealthExamDataAction> = actionTypeLiveData

    companion object

    @AssistedFactory
    interface Factory {
        /**
         * Builds the view model with the scanned data string, while the other dependencies are
         * injected.
         */
        fun create(
            healthExamData: String
        ): NecHealthExamDataViewModel
    }
}
