/*
 * loadMissionListData picks the repository call and mapper by type and publishes the list with a
 * status on the main thread. The popup flow works in three steps: loadUnreadMissionPopups stores
 * unread active missions and queues their notifications in a shared repository,
 * subscribePopupNotifications turns each mission notification into an unreadMissionDialog value,
 * and nextPopupNotification asks for the next one. An optional MissionCompleteFlagUseCase, set
 * beforehand through setMissionCompleteUseCase, is called once for each unread active mission.
 * compositeDisposable holds every subscription until onCleared.
 */
package jp.co.lanvonor.fincapp.ui.mission.missionlist

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import com.lanvonor.domain.mission.MissionCompleteFlagUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.missions.MissionList
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

import timber.log.Timber

/**
 * The mission list of one type: ACTIVE shows the open missions and the user's active ones, CLOSE
 * the user's closed ones. Unread mission popups are queued and shown one at a time.
 */
class MissionListSheetViewModel(
    application: Application,
    private val type: MissionListType
) : AndroidViewModel(application) {

    /**
     * LOADING is set at the start of each load, and SUCCESS or ERROR replaces it when the load
     * ends.
     */
    enum class Status { LOADING, SUCCESS, ERROR }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Unread missions keyed by id; only notifications whose mission is stored here reach the
     * dialog.
     */
    private val unreadMissions = mutableMapOf<Int, UserMission>()
    /**
     * Null until setMissionCompleteUseCase is called; while it is null, loadUnreadMissionPopups
     * skips the flag step.
     */
    private var missionCompleteUseCase: MissionCompleteFlagUseCase? = null
    /**
     * Created on first use; the queueing calls and the observer share this one instance.
     */
    private val popupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    private val missionListLiveData = MutableLiveData<MissionListItems?>()
    private val statusLiveData = MutableLiveData<Status>()
    private val unreadMissionDialogLiveData = MutableLiveData<Pair<UnreadMissionPopupNotification, UserMission>?>()

    val missionList: LiveData<MissionListItems?> = missionListLiveData
    val status: LiveData<Status> = statusLiveData
    val unreadMissionDialog: LiveData<Pair<UnreadMissionPopupNotification, UserMission>?> = unreadMissionDialogLiveData

    fun setMissionCompleteUseCase(useCase: MissionCompleteFlagUseCase) {
        missionCompleteUseCase = useCase
    }

    fun loadMissionListData() {
        statusLiveData.value = Status.LOADING
        val repository = DomainRegistry.networkRepository()
        val context = getApplication<Application>()
        @Suppress("UNCHECKED_CAST")
        val items: Observable<MissionListItems> = when (type) {
            // ACTIVE reads open missions and the user's missions as one pair, which
            // ToMissionListItemsMapper combines into the list items.
            MissionListType.ACTIVE -> (repository.allMissionList as Observable<android.util.Pair<MissionList, UserMissionList>>)
                .map(ToMissionListItemsMapper(context))
            // CLOSE reads only the user's closed missions and uses the mapper for closed lists.
            MissionListType.CLOSE -> (repository.closedMissionList as Observable<UserMissionList>)
                .map(ToMissionListItemsForClosedMapper(context))
        }
        compositeDisposable.add(
            items.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Delivered on the main thread, as LiveData requires; the list is set before
                    // SUCCESS, so a status observer already finds it.
                    missionListLiveData.value = it
                    statusLiveData.value = Status.SUCCESS
                }, {
                    Timber.e(it)
                    // Any failure gives ERROR, and the list already in missionList, if there is
                    // one, stays as it was.
                    statusLiveData.value = Status.ERROR
                })
        )
    }

    /**
     * Each unread active mission queues one ACTION popup if an action needs notifying and one
     * REWARD popup per reward that does.
     */
    fun loadUnreadMissionPopups() {
        @Suppress("UNCHECKED_CAST")
        val unread = DomainRegistry.networkRepository().unreadPopupMissions as Observable<UserMissionList>
        // A mission is stored before its popups are queued, so the later pairing step can find it.
        compositeDisposable.add(
            unread.flatMap { Observable.fromIterable(it.activeMissions) }
                .subscribe({ mission ->
                    unreadMissions[mission.id] = mission
                    if (mission.actions.any { it.needsNotify }) {
                        popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.ACTION)
                    }
                    mission.rewards.filter { it.needsNotify }.forEach { _ ->
                        popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.REWARD)
                    }
                    // Runs once per unread active mission whether or not it queued a popup: three
                    // such missions call it three times, and an empty unread list never calls it.
                    missionCompleteUseCase?.saveMissionCompleteFlag()
                }, { Timber.e(it) })
        )
    }

    /**
     * Mission popups for missions loaded by loadUnreadMissionPopups reach unreadMissionDialog.
     */
    fun subscribePopupNotifications() {
        compositeDisposable.add(
            popupNotificationRepository.observer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notification ->
                    if (notification is UnreadMissionPopupNotification) {
                        // Other kinds of notification, and unknown mission ids, produce no dialog.
                        unreadMissions[notification.missionId]?.let {
                            unreadMissionDialogLiveData.value = notification to it
                        }
                    }
                }, { Timber.e(it) })
        )
    }

    /**
     * Uses the same repository instance whose observer subscribePopupNotifications listens to.
     */
    fun nextPopupNotification() = popupNotificationRepository.next()

    override fun onCleared() {
        // Disposing here keeps pending calls from writing LiveData after the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    class Factory(
        private val application: Application,
        private val type: MissionListType
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Passes type through; modelClass is not checked, so this ViewModel is built whatever
         * class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MissionListSheetViewModel(application, type) as T
    }
}
