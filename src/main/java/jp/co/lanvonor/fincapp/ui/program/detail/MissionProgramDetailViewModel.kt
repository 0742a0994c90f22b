package jp.co.lanvonor.fincapp.ui.program.detail

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.toLiveData

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.AcceptActionRewardUseCase
import com.lanvonor.domain.program.AchieveActionUseCase
import com.lanvonor.domain.program.FetchProgramChatUseCase
import com.lanvonor.domain.program.FetchProgramPresentationUseCase
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramChat
import com.lanvonor.domain.program.ChatRoomsContainer
import com.lanvonor.domain.program.MissionProgramDetailUseCase
import com.lanvonor.domain.program.QRCodeActionUseCase
import com.lanvonor.domain.subscription.RxBusEventOnSubscription

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.toViewData

import timber.log.Timber

class MissionProgramDetailViewModel @AssistedInject constructor(
    private val missionProgramDetailUseCase: MissionProgramDetailUseCase,
    private val fetchProgramPresentationUseCase: FetchProgramPresentationUseCase,
    private val acceptActionRewardUseCase: AcceptActionRewardUseCase,
    private val achieveActionUseCase: AchieveActionUseCase,
    private val fetchProgramChatUseCase: FetchProgramChatUseCase,
    private val qRCodeActionUseCase: QRCodeActionUseCase,
    @Assisted private val missionProgramId: MissionProgram.Identifier
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(missionProgramId: MissionProgram.Identifier): MissionProgramDetailViewModel
    }

    companion object {

        /**
         * Bridges the assisted factory to ViewModelProvider, with the program id fixed in the
         * closure.
         */
        fun provideFactory(
            assistedFactory: Factory,
            programId: MissionProgram.Identifier
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast holds only when the requested class is this ViewModel, and every request
            // returns one.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return assistedFactory.create(programId) as T
            }
        }
    }

    private val compositeDisposable = CompositeDisposable()

    private val isProgramJoined: LiveData<Resource<Boolean>> =
        fetchProgramPresentationUseCase.getPresentation()
            .map { presentationResource ->
                presentationResource.map { it.program.isJoined }
            }
            .toLiveData()

    // チャットルームの有無を扱う
    private val hasChatRoom: LiveData<Boolean> =
        fetchProgramChatUseCase.getMissionProgramChatRoom()
            .map { chatRoomsContainerResource ->
                chatRoomsContainerResource.value()?.let { chatRoomsContainer ->
                    chatRoomsContainer.groupChat is MissionProgramChat.GroupChat ||
                        chatRoomsContainer.supportChat is MissionProgramChat.SupportChat
                } ?: false
            }
            .toLiveData()

    /**
     * Mediator over isProgramJoined and hasChatRoom. postValue keeps only the last value when
     * several are posted before the main thread runs.
     */
    val isChatButtonVisible = MediatorLiveData<Boolean>()

    /**
     * Built from the same presentation stream as isProgramJoined, so both update on each fetch.
     */
    val presentation = fetchProgramPresentationUseCase.getPresentation()
        .map { presentationResource ->
            presentationResource.map { it.toViewData() }
        }.toLiveData()

    val isChatNotificationVisible = fetchProgramChatUseCase.getMissionProgramChatRoom()
        .map { chatRoomsContainerResource: Resource<ChatRoomsContainer> ->
            chatRoomsContainerResource.map { chatRoomsContainer ->
                chatRoomsContainer ?: return@map false
                // A missing container gives false, and so does a Resource with no value, through
                // the value() fallback.
                chatRoomsContainer.groupChat.hasNotification || chatRoomsContainer.supportChat.hasNotification
            }.value() ?: false
        }.toLiveData()

    private val rewardAcceptedLiveEvent = SingleLiveEvent<Resource<MissionProgramViewData.Reward>>()
    val rewardAccepted: LiveData<Resource<MissionProgramViewData.Reward>>
        get() = rewardAcceptedLiveEvent

    private val achievedFromQRLiveEvent = SingleLiveEvent<Unit>()
    val achievedFromQR: LiveData<Unit>
        get() = achievedFromQRLiveEvent

    private val achievedErrorFromQRLiveEvent = SingleLiveEvent<Unit>()
    val achievedErrorFromQR: LiveData<Unit>
        get() = achievedErrorFromQRLiveEvent

    private val eventSubscription = FincRxEventSubscription()

    /**
     * Reacts only to subscription events and ignores every other event on the bus.
     */
    private val subscriptionPlanPurchasedSubscriber = FincRxBusEventSubscriber {
        if (it is RxBusEventOnSubscription) {
            onSubscriptionPlanPurchased()
        }
    }

    private val showMissionProgramDetailLiveEvent = SingleLiveEvent<Unit>()
    val showMissionProgramDetail: LiveData<Unit>
        get() = showMissionProgramDetailLiveEvent

    private val showJoinAlertDialogLiveEvent = SingleLiveEvent<Unit>()
    val showJoinAlertDialog: LiveData<Unit>
        get() = showJoinAlertDialogLiveEvent

    private val showPlusRebootLPLiveEvent = SingleLiveEvent<Unit>()
    val showPlusRebootLP: LiveData<Unit>
        get() = showPlusRebootLPLiveEvent

    init {
        compositeDisposable.add(
            missionProgramDetailUseCase.getAttendMissionProgram().subscribe {
                // A successful join refetches the presentation, which updates the join state, the
                // chat button and the primary button. A failure is only logged.
                when (it) {
                    is Resource.Success -> refresh()
                    is Resource.Failure -> Timber.e(it.error)
                    else -> {
                        /**
                         * Nothing to do while in progress.
                         */
                    }
                }
            }
        )
        // チャットボタンの表示・非表示の判定条件を扱う
        isChatButtonVisible.addSource(isProgramJoined) { isJoined ->
            isChatButtonVisible.postValue(isJoined.value() == true && hasChatRoom.value == true)
        }
        // Each source reads the other's latest value, so the button shows only while the program
        // is joined and a chat room exists. Until both sources have emitted, whichever arrives
        // first posts false.
        isChatButtonVisible.addSource(hasChatRoom) {
            isChatButtonVisible.postValue(it && isProgramJoined.value != null && isProgramJoined.value?.value() == true)
        }

        compositeDisposable.add(
            acceptActionRewardUseCase.getRewardAccepted().subscribe { resource ->
                if (resource is Resource.Success) {
                    refresh()
                }
                // Posted for every resource state, so the view also sees loading and failure. Only
                // a success triggers the refresh.
                rewardAcceptedLiveEvent.postValue(resource.map { it.toViewData() })
            }
        )
        // Any achievement, from self-report or try-contents, reloads the presentation so the
        // action's status updates.
        compositeDisposable.add(
            achieveActionUseCase.getAchieved().subscribe {
                refresh()
            }
        )
        compositeDisposable.add(
            qRCodeActionUseCase.getAchieved().subscribe {
                refresh()
                // The refresh starts before the event is posted, so the screen reloads whatever
                // the view does with the event.
                achievedFromQRLiveEvent.postValue(Unit)
            }
        )
        compositeDisposable.add(
            qRCodeActionUseCase.getAchievedError().subscribe {
                achievedErrorFromQRLiveEvent.postValue(Unit)
            }
        )
    }

    fun onViewCreated() {
        fetch()
    }

    /**
     * The view log and the purchase subscription start here, not in onViewCreated. The view log
     * needs a loaded presentation and is skipped without one.
     */
    fun onApplyProgramDetail(){
        sendViewEventLog()
        eventSubscription.subscribeToStatusChanges(subscriptionPlanPurchasedSubscriber)
        fetchProgramChatUseCase.fetch(missionProgramId)
    }

    fun refresh() {
        fetch()
    }

    fun joinProgramButtonClicked() {
        missionProgramDetailUseCase.attendMissionProgram(missionProgramId)
    }

    /**
     * After a plan purchase the program is joined without another tap. Success then reaches
     * refresh through the attend stream in init.
     */
    fun onSubscriptionPlanPurchased() {
        missionProgramDetailUseCase.attendMissionProgram(missionProgramId)
    }

    fun sendPresentationLinkClickLog(url: String) {
        // Only the scheme, authority and path are logged. The query string and fragment are
        // dropped when the URI is rebuilt.
        val param = ClickEventLog("", "program_detail_not_joined_presentation_link").apply {
            appendExtra("program_id", missionProgramId.value.toString())
            appendExtra(
                "url",
                Uri.parse(url).let {
                    Uri.Builder()
                        .scheme(it.scheme)
                        .authority(it.authority)
                        .path(it.path)
                        .build()
                }.toString()
            )
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(param)
    }

    fun sendCloseButtonClickLog() {
        // Nothing is logged until a presentation has loaded. The joined state picks which
        // close-button event name is sent.
        fetchProgramPresentationUseCase.getPresentationLatestValue()?.also {
            val param = ClickEventLog(
                "",
                if (it.program.isJoined)
                    "program_detail_joined_close_button"
                else
                    "program_detail_not_joined_close_button"
            ).apply {
                appendExtra("program_id", missionProgramId.value.toString())
            }
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(param)
        }
    }

    fun sendActionButtonClickLog(
        button: MissionActionViewData.ActionButtonViewData,
        missionId: Long
    ) {
        // Also skipped until a presentation has loaded. The status field comes from the button's
        // action, not from the presentation.
        fetchProgramPresentationUseCase.getPresentationLatestValue()?.also {
            val param = ClickEventLog("", "program_detail_joined_action").apply {
                appendExtra("program_id", missionProgramId.value.toString())
                appendExtra("mission_id", missionId.toString())
                appendExtra("action_id", button.action.id.value.toString())
                appendExtra(
                    "status",
                    if (button.action.achievementStatus == Mission.Action.AchievementStatus.ACHIEVED)
                        "achieved"
                    else
                        "not_achieved"
                )

            }
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(param)
        }
    }

    private fun sendPrimaryButtonClickLog(event: String) {
        val param = ClickEventLog("", event).apply {
            appendExtra("program_id", missionProgramId.value.toString())
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(param)
    }

    fun primaryButtonClicked() {
        // Does nothing until a presentation has loaded.
        fetchProgramPresentationUseCase.getPresentationLatestValue()?.also {
            if (it.program.isJoined) {
                sendPrimaryButtonClickLog("program_detail_joined_all_mission_button")
                showMissionProgramDetailLiveEvent.postValue(Unit)
            } else {
                val joinCondition = it.program.joinCondition
                if (joinCondition is MissionProgram.JoinCondition.Free) {
                    sendPrimaryButtonClickLog("program_detail_not_joined_join_button")
                    showJoinAlertDialogLiveEvent.postValue(Unit)
                } else if (joinCondition is MissionProgram.JoinCondition.PlusReboot) {
                    // First-time and expired subscribers go to the landing page without a click
                    // log. Only an active subscriber gets the join dialog, logged the same as a
                    // free join.
                    when (joinCondition.subscriptionStatus) {
                        MissionProgram.JoinCondition.SubscriptionStatus.FIRST_TIME -> {
                            showPlusRebootLPLiveEvent.postValue(Unit)
                        }
                        MissionProgram.JoinCondition.SubscriptionStatus.EXPIRED -> {
                            showPlusRebootLPLiveEvent.postValue(Unit)
                        }
                        MissionProgram.JoinCondition.SubscriptionStatus.UNDER_SUBSCRIPTION -> {
                            sendPrimaryButtonClickLog("program_detail_not_joined_join_button")
                            showJoinAlertDialogLiveEvent.postValue(Unit)
                        }
                        else -> {
                            //何もしない
                        }
                    }

                } else if (joinCondition == MissionProgram.JoinCondition.Undefined) {
                    //何もしない
                }
            }
        }
    }

    fun onAcceptRewardButtonClicked(action: Mission.Action) {
        acceptActionRewardUseCase.acceptReward(action.id)
    }

    fun onSelfReportingActionClicked(button: MissionActionViewData.ActionButtonViewData) {
        achieveActionUseCase.achieve(button.action.id)
    }

    fun onOpenTryContentsActionClicked(button: MissionActionViewData.ActionButtonViewData) {
        achieveActionUseCase.achieve(button.action.id)
    }

    fun onOpenQRCodeActionClicked(actionCode: String, uniqueKey: String) {
        qRCodeActionUseCase.checkin(actionCode, uniqueKey)
    }

    private fun fetch() {
        fetchProgramPresentationUseCase.fetch(missionProgramId)
    }

    private fun sendViewEventLog() {
        fetchProgramPresentationUseCase.getPresentationLatestValue()?.also {
            val param =
                ViewEventLog(
                    "",
                    if (it.program.isJoined)
                        "program_detail_joined"
                    else
                        "program_detail_not_joined"
                ).apply {
                    appendExtra("program_id", missionProgramId.value.toString())
                    // master_code is added only when the program has a unique key.
                    it.program.programUniqueKey?.let { key ->
                        appendExtra("master_code", key)
                    }
                }
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(param)
        }

    }

    /**
     * Disposing the Rx subscriptions first stops callbacks from posting into LiveData after the
     * model is cleared. The bus subscriber is removed so a later purchase does not attend through
     * a dead model.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        fetchProgramPresentationUseCase.dispose()
        acceptActionRewardUseCase.dispose()
        achieveActionUseCase.dispose()
        qRCodeActionUseCase.dispose()
        eventSubscription.unSubscribeFromStatusChanges(subscriptionPlanPurchasedSubscriber)
    }
}
