/*
 * Backs the mission-program top screen by turning use-case streams into LiveData and triggering
 * fetches from the screen's lifecycle callbacks. The program lists, the refreshing flag and the
 * tutorial flag are read straight from their use cases. Popup results from informationViewUseCase
 * are handed to popupNotificationRepository, and whatever that repository's observer emits is
 * filtered, reported as opened, and pushed to the popup LiveData. Banner ad results are posted to
 * their own LiveData, and bannerAdRequestData being null is what allows a new fetch. Subscriptions
 * are made in init and disposed, together with the use cases, in onCleared.
 */
package jp.co.lanvonor.fincapp.ui.program.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData

import co.jp.lanvonor.domain.popupnotification.PopupNotification
import co.jp.lanvonor.domain.popupnotification.PopupNotificationRepository

import com.lanvonor.domain.ads.BannerAdRequest
import com.lanvonor.domain.ads.BannerAdRequestUseCase
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewUseCase
import com.lanvonor.domain.program.MissionProgramTopUseCase
import com.lanvonor.domain.program.ShouldShowTutorialPopupUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

import timber.log.Timber

class MissionProgramTopViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val missionProgramTopUseCase: MissionProgramTopUseCase,
    private val informationViewUseCase: InformationViewUseCase,
    private val popupNotificationRepository: PopupNotificationRepository,
    private val shouldShowTutorialPopupUseCase: ShouldShowTutorialPopupUseCase,
    private val bannerAdRequestUseCase: BannerAdRequestUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so the repeated fetches
     * from onResume do not re-notify observers with identical data.
     */
    val recommendProgram = missionProgramTopUseCase.recommendedProgram.distinctUntilChanged()
        .map { it.toViewData() }
        .toLiveData()

    val notJoinedPrograms = missionProgramTopUseCase.notJoinedMissionProgram.distinctUntilChanged()
        .map { it.toViewData() }
        .toLiveData()

    val joinedPrograms = missionProgramTopUseCase.joinedMissionProgram.distinctUntilChanged()
        .map { it.toViewData() }
        .toLiveData()

    /**
     * Unlike the list streams this one is not de-duplicated, and it is exposed only through the
     * isRefreshing() function.
     */
    private val isRefreshing = missionProgramTopUseCase.isRefreshing.toLiveData()
    fun isRefreshing(): LiveData<Boolean> = isRefreshing

    /**
     * A resource whose value() is null maps to false, so the tutorial popup is not shown until a
     * real value arrives.
     */
    val shouldShowTutorialPopup: LiveData<Boolean> =
        shouldShowTutorialPopupUseCase.shouldShowTutorialPopup
            .distinctUntilChanged()
            .map { it.value() ?: false }
            .toLiveData()

    /**
     * A PublishProcessor keeps no last value, so a popup emitted while the LiveData has no active
     * subscription is not replayed later.
     */
    private val informationViewProcessor = PublishProcessor.create<InformationView>()
    val popup: LiveData<InformationView> =
        informationViewProcessor
            .toLiveData()

    /**
     * Null means no banner request is held, which is the condition fetchBannerAd checks before
     * fetching.
     */
    private val bannerAdRequestData = MutableLiveData<BannerAdRequest?>()
    val bannerAdRequest = bannerAdRequestData as LiveData<BannerAdRequest?>

    private val bannerAdRequestErrorData = MutableLiveData<Unit>()
    val bannerAdRequestError = bannerAdRequestErrorData as LiveData<Unit>

    /**
     * Subscribing here means the streams are already observed before onViewCreated starts the
     * first popup fetch.
     */
    init {
        subscribePopup()
        subscribeBannerAd()
    }

    fun onViewCreated() {
        fetchPopup()
        shouldShowTutorialPopupUseCase.fetch()
        sendViewEventLog()
    }

    fun onResume() {
        fetchTopProgramList()
    }

    fun refresh() {
        fetchTopProgramList()
    }

    /**
     * The popup is fetched again each time the screen becomes visible, not when it is hidden.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            fetchPopup()
        }
    }

    fun tutorialPopupShown() {
        shouldShowTutorialPopupUseCase.saveIsFirstShownStatus()
    }

    fun onPupupDismissed() {
        popupNotificationRepository.next()
    }

    /**
     * For the recommended action only program_id is logged; for example position 3 with any other
     * action name also logs index "3".
     */
    fun sendClickLog(programId: Long, position: Int, actionName: String) {
        val activityLog = ClickEventLog("", actionName)
        if (actionName != RECOMMENDED) activityLog.appendExtra("index", position.toString())
        activityLog.appendExtra("program_id", programId.toString())
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(activityLog)
    }

    private fun subscribePopup() {
        compositeDisposable.add(
            informationViewUseCase.informationView
                .observeOn(schedulerProvider.io())
                .subscribe { informationViewResource ->
                    val informationView = informationViewResource.value()
                    // Resources that carry no value, such as in-progress ones, are ignored rather
                    // than loaded into the repository.
                    if (informationView != null) {
                        popupNotificationRepository.loadPopup(informationView)
                    }
                }
        )

        compositeDisposable.add(
            popupNotificationRepository
                .observer
                .observeOn(schedulerProvider.io())
                .flatMap {
                    // Only notifications of type GENERAL that are also InformationView instances
                    // go on; every other case becomes an empty Observable, which flatMap drops.
                    when (it.type) {
                        PopupNotification.Type.GENERAL -> {
                            when (it) {
                                is InformationView -> Observable.just(it)
                                else -> Observable.empty<InformationView>() as Observable<InformationView>
                            }
                        }
                        else -> Observable.empty<InformationView>() as Observable<InformationView>
                    }
                }
                .subscribe {
                    // The popup is reported as opened before it is pushed to the view, using its
                    // id converted to Long.
                    informationViewUseCase.openedPopupNotifyRequest(it.id.toLong())
                    informationViewProcessor.onNext(it)
                }
        )
    }

    private fun fetchTopProgramList() = missionProgramTopUseCase.fetchProgramMissionTop()

    private fun fetchPopup() = informationViewUseCase.fetch("mission_program_shown")

    private fun sendViewEventLog() {
        val activityLog = ViewEventLog("", "program_top")
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(activityLog)
    }

    private fun subscribeBannerAd() {
        compositeDisposable.add(
            bannerAdRequestUseCase.bannerAdRequest
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe { resource ->
                    when (resource) {
                        is Resource.Success -> bannerAdRequestData.postValue(resource.data)
                        is Resource.Failure -> {
                            // On failure the existing banner request is left as it is; observers
                            // only get an error signal, and the error is logged.
                            bannerAdRequestErrorData.postValue(Unit)
                            Timber.e(resource.error)
                        }
                        is Resource.InProgress -> {
                            // NOP
                        }
                    }
                }
        )
    }

    fun fetchBannerAd() {
        // While a request is held, repeated calls do nothing, so an ad already shown is not
        // fetched again.
        if (bannerAdRequestData.value == null) {
            bannerAdRequestUseCase.fetch(BannerAdRequest.BannerUnitName.MISSION_PROGRAM.id)
        }
    }

    fun refreshBannerAd() {
        // Clearing the value first defeats the guard in fetchBannerAd and forces a new request.
        bannerAdRequestData.value = null
        fetchBannerAd()
    }

    /**
     * The use cases are released before the local subscriptions are cleared.
     */
    override fun onCleared() {
        super.onCleared()
        missionProgramTopUseCase.clear()
        informationViewUseCase.dispose()
        bannerAdRequestUseCase.dispose()
        compositeDisposable.clear()
    }

    companion object {
        private const val RECOMMENDED = "program_top_recommended"
    }
}
