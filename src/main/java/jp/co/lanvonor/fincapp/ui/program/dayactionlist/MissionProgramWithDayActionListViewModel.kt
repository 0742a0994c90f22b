/*
 * Turns the day-action program streams from the use cases into LiveData for a screen, and passes
 * taps on to use cases that achieve actions, accept rewards and check in by QR code. Results from
 * those use cases arrive through the subscriptions made in init. A successful achievement, QR
 * check-in or reward acceptance calls refresh(), which fetches today's actions again and so
 * updates the list LiveData. One-shot outcomes are posted through SingleLiveEvent. onViewCreated
 * starts the first fetch, onCleared disposes everything, and the analytics methods hand click and
 * view logs to KinesisFirehoseTracker.
 */
package jp.co.lanvonor.fincapp.ui.program.dayactionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.program.AcceptActionRewardUseCase
import com.lanvonor.domain.program.AchieveActionUseCase
import com.lanvonor.domain.program.Mission
import com.lanvonor.domain.program.MissionProgramLatestMessage
import com.lanvonor.domain.program.MissionProgramWithDayActionListUseCase
import com.lanvonor.domain.program.QRCodeActionUseCase

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionActionViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.MissionProgramViewData
import jp.co.lanvonor.fincapp.ui.program.common.viewdata.toViewData

class MissionProgramWithDayActionListViewModel(
    private val missionProgramWithDayActionListUseCase: MissionProgramWithDayActionListUseCase,
    private val achieveActionUseCase: AchieveActionUseCase,
    private val acceptActionRewardUseCase: AcceptActionRewardUseCase,
    private val qRCodeActionUseCase: QRCodeActionUseCase
) : ViewModel() {

  companion object

  /**
   * Holds every subscription made in init; it is disposed in onCleared.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * Both reward subscriptions in init post to this event, so the UI sees a single stream of
   * accepted rewards.
   */
  private val rewardAcceptedLiveEvent = SingleLiveEvent<Resource<MissionProgramViewData.Reward>>()
  val rewardAccepted = rewardAcceptedLiveEvent as LiveData<Resource<MissionProgramViewData.Reward>>

  private val achievedFromQRLiveEvent = SingleLiveEvent<Unit>()
  val achievedFromQR = achievedFromQRLiveEvent as LiveData<Unit>
  private val achievedErrorFromQRLiveEvent = SingleLiveEvent<Unit>()
  val achievedErrorFromQR = achievedErrorFromQRLiveEvent as LiveData<Unit>

  /**
   * Maps each emitted resource's program list to TodayActionProgramViewData and keeps the resource
   * state unchanged.
   */
  private val programLists: LiveData<Resource<List<TodayActionProgramViewData>>> = LiveDataReactiveStreams
      .fromPublisher(missionProgramWithDayActionListUseCase.missionProgramWithDayActionLists.map { resource ->
        resource.map { dayActionList ->
          dayActionList.map { it.toTodayActionProgramViewData() }
        }
      })
  /**
   * Each emission is a pair: first is the resource holding the day-action list, second is the
   * resource holding the latest messages. Messages are attached only when the second is a Success
   * with a non-null value. Any other state yields the plain list.
   */
  val dayActionListWithLatestMessage: LiveData<Resource<List<TodayActionProgramViewData>>> = LiveDataReactiveStreams
      .fromPublisher(
          missionProgramWithDayActionListUseCase.dayActionListWithLatestMessage.map { it ->
            it.first.map { dayActionList ->
              if (it.second is Resource.Success) {
                val latestMessageList =
                  (it.second as Resource.Success<List<MissionProgramLatestMessage>>).value()
                latestMessageList?.let {
                  // zip pairs programs and messages by index and stops at the shorter list. With 3
                  // programs and 2 messages, only the first 2 programs are emitted. A null message
                  // leaves that program's chat data null.
                  val combinedDayActionList =
                    dayActionList.zip(latestMessageList) { actionList, message ->
                      Pair(actionList.toTodayActionProgramViewData(),
                          message?.toLatestChatMessageViewData())
                    }
                  combinedDayActionList.map { combined ->
                    combined.first.apply {
                      // apply sets the message on the new view data object and returns that same
                      // object as the list item.
                      latestChatMessageViewData = combined.second
                    }
                  }
                } ?: run {
                  // Reached when the Success carries a null value.
                  dayActionList.map { actionList ->
                    actionList.toTodayActionProgramViewData()
                  }
                }
              } else {
                dayActionList.map { actionList ->
                  actionList.toTodayActionProgramViewData()
                }
              }
            }
          })

  /**
   * Shared by dayActionLists and bottomButtonIsEnabled. Each fromPublisher makes its own
   * subscription to it.
   */
  private val dayActionListsFlowable: Flowable<Resource<List<MissionProgramWithDayActionViewData>>> =
    missionProgramWithDayActionListUseCase.missionProgramWithDayActionLists.map { resource ->
      resource.map { dayActionList ->
        dayActionList.map {
          it.toViewData()
        }
      }
    }

  val dayActionLists: LiveData<Resource<List<MissionProgramWithDayActionViewData>>> =
      LiveDataReactiveStreams.fromPublisher(dayActionListsFlowable)

  val bottomButtonIsEnabled: LiveData<Boolean> =
      LiveDataReactiveStreams.fromPublisher(dayActionListsFlowable.map { resource ->
        resource.value()?.any { dayAction ->
          dayAction.actions.any {
            // Emits true only if some action in some program is ACHIEVED and its requirements are
            // enabled. A resource with no value (value() null) gives false. For example, one
            // ACHIEVED action with disabled requirements alone gives false.
            it.actionButton.achievementStatus == MissionActionViewData.ActionButtonViewData.AchievementStatusViewData.ACHIEVED && it.actionButton.action.requirements.isEnabled
          }
        } ?: false
      })

  init {
    compositeDisposable.add(
        acceptActionRewardUseCase.rewardAccepted
            .subscribe { resource ->
              if (resource is Resource.Success) {
                // Starts the re-fetch before posting the result, so the list reloads after any
                // successful acceptance.
                refresh()
              }
              rewardAcceptedLiveEvent.postValue(resource.map { it.toViewData() })
            }
    )
    compositeDisposable.add(
        acceptActionRewardUseCase.rewardAcceptedList
            .subscribe { resource ->
              if (resource is Resource.Success) {
                refresh()
              }
              // Rewards with no view data are dropped by mapNotNull.
              val rewards = resource.value()?.mapNotNull { reward -> reward.toViewData() }
              // A present list with no FincMile reward posts nothing. A resource without a value,
              // such as an error, still goes through to be posted.
              if (rewards != null && rewards.none { reward -> reward is MissionProgramViewData.Reward.FincMile }) {
                return@subscribe
              }
              // Posts only the first FincMile reward. For two rewards where the second is a
              // FincMile, that second one is posted. The check above guarantees that first finds a
              // match whenever the list is present.
              rewardAcceptedLiveEvent.postValue(resource.map {
                it.mapNotNull { reward -> reward.toViewData() }
                    .first { reward -> reward is MissionProgramViewData.Reward.FincMile }
              })
            }
    )
    compositeDisposable.add(
        achieveActionUseCase.achieved
            .subscribe {
              // Every emission triggers a re-fetch, whatever it carries.
              refresh()
            }
    )
    compositeDisposable.add(
        qRCodeActionUseCase.achieved
            .subscribe {
              refresh()
              // Posted after refresh() has been called, as a one-time signal to the UI.
              achievedFromQRLiveEvent.postValue(Unit)
            }
    )
    compositeDisposable.add(
        qRCodeActionUseCase.achievedError
            .subscribe {
              // An error only notifies the UI and does not re-fetch.
              achievedErrorFromQRLiveEvent.postValue(Unit)
            }
    )
  }

  fun onViewCreated() {
    sendViewEventLog()
    // Nothing loads until this is called. refresh() performs the same fetch without the view log.
    missionProgramWithDayActionListUseCase.fetchTodayActions()
  }

  fun refresh() {
    missionProgramWithDayActionListUseCase.fetchTodayActions()
  }

  /**
   * Disposes the use cases as well as this ViewModel's own subscriptions.
   */
  override fun onCleared() {
    missionProgramWithDayActionListUseCase.dispose()
    compositeDisposable.dispose()
    achieveActionUseCase.dispose()
    acceptActionRewardUseCase.dispose()
    achieveActionUseCase.dispose()
    qRCodeActionUseCase.dispose()
  }

  // region User Interaction
  fun onBottomButtonClicked() {
    acceptActionRewardUseCase.acceptAllRewards()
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
  // endregion

  // region Analytics
  fun sendProgramImageClickLog(programId: String, index: Int) {
    val log = ClickEventLog(
        "",
        "with_day_actions_program"
    ).apply {
      appendExtra("program_id", programId)
      appendExtra("index", index.toString())
    }
    KinesisFirehoseTracker.getInstance()
        .saveFincAppActionLog(log)
  }

  fun sendActionButtonClickLog(
      button: MissionActionViewData.ActionButtonViewData,
      dayStep: Long,
      actionIndex: Int
  ) {
    // Looks up the program whose actions contain this button's action in the use case's latest
    // value. If there is no value or no match, programId is null.
    val programId =
        missionProgramWithDayActionListUseCase.getMissionProgramWithDayActionListsLatestValue()?.firstOrNull {
          it.actions.contains(button.action)
        }?.identifier
    val log = ClickEventLog(
        "",
        "with_day_actions_program_action"
    ).apply {
      // A null programId is logged as the text "null" because toString() is applied to the null
      // value.
      appendExtra("program_id", programId?.value.toString())
      // dayStep is recorded under the "mission_id" key.
      appendExtra("mission_id", dayStep.toString())
      appendExtra("index", actionIndex.toString())
      appendExtra("action_id", button.action.id.value.toString())
      appendExtra(
          "status",
          if (button.action.achievementStatus == Mission.Action.AchievementStatus.ACHIEVED) "achieved" else "not_achieved"
      )
    }
    KinesisFirehoseTracker.getInstance()
        .saveFincAppActionLog(log)
  }

  fun sendCloseButtonClickLog() {
    val log = ClickEventLog(
        "",
        "with_day_actions_program_close_button"
    )
    KinesisFirehoseTracker.getInstance()
        .saveFincAppActionLog(log)
  }

  fun sendAllRewardButtonClickLog() {
    val log = ClickEventLog(
        "",
        "with_day_actions_program_all_reward_button"
    )
    KinesisFirehoseTracker.getInstance()
        .saveFincAppActionLog(log)
  }

  /**
   * Called only from onViewCreated.
   */
  private fun sendViewEventLog() {
    val log = ViewEventLog(
        "",
        "with_day_actions_program"
    )
    KinesisFirehoseTracker.getInstance()
        .saveFincAppActionLog(log)
  }
  // endregion
}
