/*
 * Shows one mission program's missions as view data and passes the user's mission actions
 * (accepting rewards, self-reported or content achievements, QR check-ins) to their use cases.
 * Each use case reports its outcome on a stream. The init block subscribes to these streams,
 * re-fetches the program after a success and forwards one-time events to the view. fetch only
 * starts a load, and the loaded result arrives through missionProgram. onCleared disposes the
 * subscriptions and the use cases, so the instance must not be used after that.
 */
package jp.co.lanvonor.fincapp.ui.program.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.AcceptActionRewardUseCase
import com.lanvonor.domain.program.AchieveActionUseCase
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgram
import com.lanvonor.domain.program.MissionProgramDetailUseCase
import com.lanvonor.domain.program.QRCodeActionUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.toViewData

class MissionItemListViewModel @AssistedInject constructor(
    private val missionProgramDetailUseCase: MissionProgramDetailUseCase,
    private val acceptActionRewardUseCase: AcceptActionRewardUseCase,
    private val achieveActionUseCase: AchieveActionUseCase,
    private val qRCodeActionUseCase: QRCodeActionUseCase,
    @Assisted private val missionProgramId: MissionProgram.Identifier
) : ViewModel() {

    /**
     * The factory supplies the program identifier at creation time, while the four use cases come
     * from injection.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(missionProgramId: MissionProgram.Identifier): MissionItemListViewModel
    }

    companion object

    private val compositeDisposable = CompositeDisposable()
    /**
     * The use case stream is wrapped as LiveData, and each emitted Resource is mapped so that its
     * program becomes MissionItemListViewData. Loads started by fetch reach the view only through
     * this value.
     */
    val missionProgram = LiveDataReactiveStreams.fromPublisher(
        missionProgramDetailUseCase.missionProgram
            .map {
                it.map { missionProgram ->
                    MissionItemListViewData(missionProgram)
                }
            }
    )

    /**
     * Posted once for each QR achievement, after the refresh has been requested.
     */
    private val achievedFromQRLiveEvent = SingleLiveEvent<Unit>()
    val achievedFromQR: LiveData<Unit> = achievedFromQRLiveEvent

    private val achievedErrorFromQRLiveEvent = SingleLiveEvent<Unit>()
    val achievedErrorFromQR: LiveData<Unit> = achievedErrorFromQRLiveEvent

    private val rewardAcceptedLiveEvent = SingleLiveEvent<Resource<MissionProgramViewData.Reward>>()
    val rewardAccepted: LiveData<Resource<MissionProgramViewData.Reward>> = rewardAcceptedLiveEvent

    init {
        // On success the program is re-fetched so the list shows the accepted reward. Every
        // result, failures included, is then forwarded with its reward converted to view data.
        compositeDisposable.add(acceptActionRewardUseCase.rewardAccepted.subscribe {
            if (it is Resource.Success) refresh()
            rewardAcceptedLiveEvent.postValue(it.map { reward -> reward.toViewData() })
        })
        // Achievement results only trigger a refresh on success. Failures from this stream are not
        // passed to the view.
        compositeDisposable.add(achieveActionUseCase.achieved.subscribe {
            if (it is Resource.Success) refresh()
        })
        // Every emission counts as a success: QR failures arrive on the separate achievedError
        // stream.
        compositeDisposable.add(qRCodeActionUseCase.achieved.subscribe {
            refresh()
            achievedFromQRLiveEvent.postValue(Unit)
        })

        compositeDisposable.add(qRCodeActionUseCase.achievedError.subscribe {
            achievedErrorFromQRLiveEvent.postValue(Unit)
        })
    }

    fun onViewCreated() {
        fetch()
        sendViewEventLog()
    }

    fun refresh() {
        fetch()
    }

    /**
     * The outcome is not returned to the view directly. It comes back through the rewardAccepted
     * subscription in init.
     */
    fun onAcceptRewardButtonClicked(action: Mission.Action) =
        acceptActionRewardUseCase.acceptReward(action.id)

    fun onSelfReportingActionClicked(button: MissionActionViewData.ActionButtonViewData) =
        achieveActionUseCase.achieve(button.action.id)

    /**
     * Uses the same use case as self-reporting, so both button types share the refresh path in
     * init.
     */
    fun onOpenTryContentsActionClicked(button: MissionActionViewData.ActionButtonViewData) =
        achieveActionUseCase.achieve(button.action.id)

    fun onOpenQRCodeActionClicked(actionCode: String, uniqueKey: String) =
        qRCodeActionUseCase.checkin(actionCode, uniqueKey)

    fun sendActionButtonClickLog(
        button: MissionActionViewData.ActionButtonViewData,
        missionId: Long
    ) {
        val log = ClickEventLog("", "program_mission_action").apply {
            appendExtra("program_id", missionProgramId.value.toString())
            appendExtra("mission_id", missionId.toString())
            appendExtra("action_id", button.action.id.value.toString())

            // Any status other than ACHIEVED is logged as "not_achieved".
            val status = if (button.action.achievementStatus == Mission.Action.AchievementStatus.ACHIEVED) {
                "achieved"
            } else {
                "not_achieved"
            }
            appendExtra("status", status)
        }

        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun sendCloseButtonClickLog() {
        val log = ClickEventLog("", "program_mission_close_button").apply {
            appendExtra("program_id", missionProgramId.value.toString())
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Starts a load for this ViewModel's program. The result is delivered asynchronously through
     * missionProgram.
     */
    private fun fetch() = missionProgramDetailUseCase.fetchProgramMissionDetail(missionProgramId)

    private fun sendViewEventLog() {
        val log = ViewEventLog("", "program_mission").apply {
            appendExtra("program_id", missionProgramId.value.toString())
        }
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    override fun onCleared() {
        super.onCleared()
        // The subscriptions are disposed before the use cases, so their handlers no longer run
        // while the use cases are being torn down.
        compositeDisposable.dispose()

        missionProgramDetailUseCase.clear()
        acceptActionRewardUseCase.dispose()
        achieveActionUseCase.dispose()
        qRCodeActionUseCase.dispose()
    }
}
