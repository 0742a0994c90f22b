/*
 * Builds the state for a screen that lists a user's data. It fetches the current user from an API
 * and turns the user's test-result entries into menu items with icons. It combines these with
 * locally stored data-source choices and the region flag, and posts the result to a LiveData. When
 * a menu item is tapped, showTestResult first checks whether the user is anonymous, then builds an
 * Intent from the item's code and URL and emits it as a one-shot event. Anonymous users get an
 * alert event and other failures an error event. Every subscription goes into one
 * CompositeDisposable, which is disposed in onCleared.
 */
package jp.co.lanvonor.fincapp.ui.mypage.all

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.legacy.toResource
import com.lanvonor.domain.common.model.FincMeInfo
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.model.MeInfo
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.mydata.TestResultActivity
import jp.co.lanvonor.fincapp.ui.personalsurvey.PersonalSurveyActivity
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.config.isJapan
import jp.co.fincapp.R

import timber.log.Timber

class AllDataViewModel(
    private val dietCoachApiService: FincDietCoachApiService,
    private val dataSourceStatus: DataLinkageDataSourceSelectionStatus,
    private val schedulerProvider: SchedulerProvider,
) : ViewModel() {

    /**
     * Each call to init, refresh or showTestResult adds a subscription here without removing
     * earlier ones, so all of them end only when onCleared disposes the container.
     */
    private val compositeDisposable = CompositeDisposable()

    private val statusLiveData = MutableLiveData<Resource<Status>>()
    val status = statusLiveData as LiveData<Resource<Status>>


    /**
     * Holds the navigation Intent for a tapped test-result item; showTestResult sets it on the
     * main thread.
     */
    private val testResultIntentLiveData = SingleLiveEvent<Intent?>()
    val testResultIntent = testResultIntentLiveData as LiveData<Intent?>


    private val showAlertDialogLiveData = SingleLiveEvent<Unit>()
    val showAlertDialog = showAlertDialogLiveData as LiveData<Unit>

    private val showErrorDialogLiveData = SingleLiveEvent<Throwable>()
    val showErrorDialog = showErrorDialogLiveData as LiveData<Throwable>

    /**
     * Reruns init, so a fresh me request is made and its result is posted to the same status
     * LiveData.
     */
    fun refresh() {
        init()
    }

    /**
     * The mapping runs on the io scheduler from schedulerProvider. Errors that reach the
     * subscriber's error callback are only logged, and statusLiveData keeps its previous value.
     */
    fun init() {
        compositeDisposable.add(
            dietCoachApiService.me()
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    val meInfo = MeInfo(it.user)
                    // The menstruation menu is shown for any user that MeInfo does not mark as
                    // male.
                    val isShowMenstruation = !meInfo.isMale
                    // mapNotNull drops null entries, so the list can be shorter than testResults.
                    // The index from withIndex is not used.
                    val testResultMenuList =
                        meInfo.testResults.withIndex().mapNotNull { (index, testResult: FincMeInfo.TestResult?) ->
                            testResult
                                ?.let {
                                    // The icon is picked by code, and any unlisted code, such as
                                    // "stress_check", falls back to the same icon as
                                    // "personal_survey". For example, "blood_test_result" gets
                                    // ic_blood_test_24.
                                    Status.TestResultMenu(iconResource = when (testResult.code) {
                                        "user_checkup" -> R.drawable.ic_mydata_medical_checkup
                                        "blood_test_result" -> R.drawable.ic_blood_test_24
                                        "genetic_test_result" -> R.drawable.ic_mydata_gene_test_24
                                        "toshiba_disease_prediction" -> R.drawable.ic_mydata_toshiba_disease_prediction_24

                                        "personal_survey" -> R.drawable.ic_mydata_personal_survey_24

                                        else -> R.drawable.ic_mydata_personal_survey_24
                                    },
                                        title = testResult.title.orEmpty(),
                                        code = testResult.code,
                                        url = testResult.url
                                    )
                                }
                        }
                    // The stored selection is loaded before weight is read, so the flag reflects
                    // what was saved locally.
                    dataSourceStatus.loadLocalStorageData()
                    val isBodyCompositionEnabled = dataSourceStatus.weight.isFincSmartScale

                    // Both body-composition flags come from the same value, so they are always
                    // equal.
                    Status(
                        isShowMenstruation = isShowMenstruation,
                        isJapan = isJapan,
                        isBodyCompositionSelected = isBodyCompositionEnabled,
                        isFincSmartScaleSelected = isBodyCompositionEnabled,
                        testResultMenuList = testResultMenuList,
                    )
                }.subscribeOn(schedulerProvider.io())
                .toResource(schedulerProvider)
                .subscribe(
                    { statusLiveData.postValue(it) },
                    { Timber.e(it) }
                )
        )
    }

    fun showTestResult(context: Context, testResult: Status.TestResultMenu) {
        compositeDisposable.add(
            AnonymousUserCheckUtils.isAnonymousUserObservable(context)
                .flatMap {
                    if (!it) {
                        // A null Intent, for example for stress_check without a redirect_url,
                        // turns into an empty Observable, so no event is emitted.
                        createTestResultIntent(context, testResult)?.let { Observable.just<Intent>(it) }
                            ?: Observable.empty<Intent>()
                    } else {
                        Observable.error(AnonymousUserException())
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { intent ->
                        intent?.let { testResultIntentLiveData.value = it }
                    },
                    {
                        // Anonymous users are told apart from other failures only by this
                        // exception type.
                        if (it is AnonymousUserException) {
                            showAlertDialogLiveData.value = Unit
                        } else {
                            // Any other error is replaced by a generic localized message, and the
                            // original throwable is dropped.
                            showErrorDialogLiveData.value =
                                Throwable(context.getString(R.string.onboarding_page_error_message))
                        }
                    }
                )
        )
    }

    private fun createTestResultIntent(
        context: Context,
        testResult: Status.TestResultMenu
    ): Intent? {
        return when {
            testResult.code == "personal_survey" -> {
                // Personal-survey items ignore the item's URL and open the survey screen with a
                // fixed argument of 0.
                PersonalSurveyActivity.createIntent(context, 0)
            }

            //ストレスチェックだけ対応
            testResult.code == "stress_check" -> {
                // Both values are read from the query of the item's URL. The item only opens if
                // redirect_url is non-empty.
                val isRedirectUrl = FincUrlSchemeUtils.getQueryValue(testResult.url, "redirect_url")
                val isNavigationTitle =
                    FincUrlSchemeUtils.getQueryValue(testResult.url, "navigation_title")
                if (!TextUtils.isEmpty(isRedirectUrl)) {
                    // Given redirect_url and navigation_title, this builds an https URL on a fixed
                    // host with the path finc_user_auths/sign_in_with_access_token and both values
                    // as query parameters.
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("portal.example")
                        .appendPath("finc_user_auths")
                        .appendPath("sign_in_with_access_token")
                        .appendQueryParameter("redirect_url", isRedirectUrl)
                        .appendQueryParameter("navigation_title", isNavigationTitle)
                        .build()
                    // Uri.decode turns the percent-encoded parameters back into plain characters,
                    // so the web view gets the decoded string.
                    val decodeUrl = Uri.decode(uri.toString())
                    InternalWebViewActivity.createIntent(
                        context,
                        WebComponent(url = decodeUrl, title = isNavigationTitle)
                    )
                } else {
                    null
                }
            }

            else -> {
                val uri = Uri.parse(testResult.url) ?: return null
                var title = uri.getQueryParameter("title")
                val navigationTitle = uri.getQueryParameter("navigation_title")
                // navigation_title wins over title. For "?title=A&navigation_title=B" the result
                // is B, for "?title=A" it is A, and with neither it is "".
                title = when {
                    !TextUtils.isEmpty(navigationTitle) -> {
                        navigationTitle
                    }
                    TextUtils.isEmpty(title) -> {
                        ""
                    }
                    else -> {
                        title
                    }
                }
                TestResultActivity.createIntent(context, title, uri)
            }
        }
    }

    override fun onCleared() {
        // Disposing here stops pending API and anonymity-check streams before they post to
        // LiveData after the view model is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The UI state posted through status. It is rebuilt whole on each init.
     */
    data class Status(
        val isShowMenstruation: Boolean,
        val isJapan: Boolean,
        val isBodyCompositionSelected: Boolean,
        val isFincSmartScaleSelected: Boolean,
        val testResultMenuList: List<TestResultMenu>,
    ) {
        data class TestResultMenu(
            @DrawableRes val iconResource: Int,
            val title: String,
            val code: String,
            val url: String,
        )
    }

    /**
     * Used only as a marker so the error handler in showTestResult can show the alert dialog
     * instead of the generic error.
     */
    class AnonymousUserException : Throwable("Current User is Anonymous")
}
