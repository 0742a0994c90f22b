/*
 * loadMission picks one of three repository calls by inputType, maps the answer to a
 * MissionViewModel and publishes it with a status on the main thread. Popups take three calls:
 * loadUnreadMissionPopups stores each unread active mission and queues its notifications in the
 * shared repository, subscribePopupNotifications pairs each arriving mission notification with its
 * stored mission for unreadMissionDialog, and nextPopupNotification asks the repository for the
 * next one. completeMissionByTap reports a tapped action and signals actionTabCompleted. Every
 * subscription lives in compositeDisposable until onCleared.
 */
package jp.co.lanvonor.fincapp.ui.mission.missiondetailedsheet

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.jp.lanvonor.data.popupnotification.PopupNotificationRepositoryImpl
import co.jp.lanvonor.domain.popupnotification.UnreadMissionPopupNotification

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.missions.MissionAction
import jp.co.lanvonor.fincapp.domain.model.missions.UserMission
import jp.co.lanvonor.fincapp.domain.model.missions.UserMissionList

import retrofit2.HttpException

import timber.log.Timber

/**
 * One mission's detail sheet. The mission comes from where the screen was opened: a user mission
 * id (INTENT, USER_MISSION), a mission id (MISSION), or a start-mission signature (START_MISSION,
 * which starts the mission). Unread mission popups are queued and shown one at a time.
 */
class MissionDetailedSheetViewModel(
    application: Application,
    private val inputType: InputType,
    private val missionId: Int,
    private val missionSignature: String
) : AndroidViewModel(application) {

    enum class InputType { INTENT, MISSION, USER_MISSION, START_MISSION }

    /**
     * LOADING is set when a load starts, and exactly one of the other three replaces it when that
     * load ends.
     */
    enum class Status { LOADING, SUCCESS, ERROR, ERROR_404 }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Unread missions keyed by id; a repeated id keeps the latest mission, and a notification
     * whose mission is not here is dropped.
     */
    private val unreadMissions = mutableMapOf<Int, UserMission>()
    /**
     * Built on first use from the application's notification sets; the queueing calls and the
     * observer both go through this one instance.
     */
    private val popupNotificationRepository by lazy {
        PopupNotificationRepositoryImpl.Factory.create(
            FincApplication.getInstance().popupNotificationSet,
            FincApplication.getInstance().currentSet
        )
    }

    private val missionLiveData = MutableLiveData<MissionViewModel?>()
    private val statusLiveData = MutableLiveData<Status>()
    private val unreadMissionDialogLiveData = MutableLiveData<Pair<UnreadMissionPopupNotification, UserMission>?>()
    /**
     * A PublishSubject keeps nothing, so a subscriber that arrives after an emission misses it.
     */
    private val actionTabCompletedSubject = PublishSubject.create<Unit>()

    val mission: LiveData<MissionViewModel?> = missionLiveData
    val status: LiveData<Status> = statusLiveData
    val unreadMissionDialog: LiveData<Pair<UnreadMissionPopupNotification, UserMission>?> = unreadMissionDialogLiveData

    /** Emits on the main thread after an action completed by tap, so the screen reloads. */
    val actionTabCompleted: Observable<Unit> = actionTabCompletedSubject

    fun loadMission() {
        statusLiveData.value = Status.LOADING
        val repository = DomainRegistry.networkRepository()
        // INTENT and USER_MISSION share the user mission call; only START_MISSION uses the
        // signature, and the other types use missionId.
        val source = when (inputType) {
            InputType.INTENT, InputType.USER_MISSION -> repository.getUserMission(missionId)
            InputType.MISSION -> repository.getMission(missionId)
            InputType.START_MISSION -> repository.putStartMission(missionSignature)
        }
        // The three calls are treated as one UserMission stream, so a single mapper builds the
        // view model whichever call was chosen.
        @Suppress("UNCHECKED_CAST")
        compositeDisposable.add(
            (source as Observable<UserMission>)
                .map(ToMissionViewModelListMapper(getApplication()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results arrive on the main thread, as setting a LiveData value requires; the
                    // mission is set before SUCCESS, so a status observer already finds it.
                    missionLiveData.value = it
                    statusLiveData.value = Status.SUCCESS
                }, {
                    Timber.e(it)
                    // A 404 HttpException gives ERROR_404; a 500, or a non-HTTP error where as?
                    // yields null, gives ERROR.
                    statusLiveData.value = if ((it as? HttpException)?.code() == 404) Status.ERROR_404 else Status.ERROR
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
        // Each list is split into its active missions; a mission is stored before its popups are
        // queued, so the pairing step can find it.
        compositeDisposable.add(
            unread.flatMap { Observable.fromIterable(it.activeMissions) }
                .subscribe({ mission ->
                    unreadMissions[mission.id] = mission
                    // A mission with two actions that need notice still queues a single ACTION
                    // popup.
                    if (mission.actions.any { it.needsNotify }) {
                        popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.ACTION)
                    }
                    // With three rewards of which two need notice, two REWARD popups are queued
                    // under the same mission id.
                    mission.rewards.filter { it.needsNotify }.forEach { _ ->
                        popupNotificationRepository.loadUnreadMission(mission.id, UnreadMissionPopupNotification.Type.REWARD)
                    }
                }, { Timber.e(it) })
        )
    }

    fun subscribePopupNotifications() {
        compositeDisposable.add(
            popupNotificationRepository.observer
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notification ->
                    if (notification is UnreadMissionPopupNotification) {
                        // Other kinds of notification, and missions missing from unreadMissions,
                        // produce no dialog.
                        unreadMissions[notification.missionId]?.let {
                            unreadMissionDialogLiveData.value = notification to it
                        }
                    }
                }, { Timber.e(it) })
        )
    }

    /**
     * Goes through the same repository instance whose observer feeds subscribePopupNotifications.
     */
    fun nextPopupNotification() = popupNotificationRepository.next()

    /**
     * Completes a tap-completed action of the user's mission on the server.
     */
    fun completeMissionByTap(action: MissionAction, userMissionId: Int) {
        // Errors are only logged, so a failed call sends no signal on actionTabCompleted.
        compositeDisposable.add(
            // The answer has no body (Void), so its completion is what tells the action is done.
            DomainRegistry.networkRepository().completeMissionByTap(userMissionId, action.id)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actionTabCompletedSubject.onNext(Unit) }, { Timber.e(it) })
        )
    }

    override fun onCleared() {
        // Disposing here keeps pending calls from setting LiveData or the subject after the
        // ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Carries the constructor arguments that a no-argument factory cannot supply.
     */
    class Factory(
        private val application: Application,
        private val inputType: InputType,
        private val missionId: Int,
        private val missionSignature: String
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked, so this ViewModel is built whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MissionDetailedSheetViewModel(application, inputType, missionId, missionSignature) as T
    }
}
