/*
 * Holds a group mission's status in a processor seeded with the constructor's status, so observers
 * of missionStatus get a value at once. completeAction sends tap-completable group actions to the
 * repository and, on success, calls refreshMissionStates, which emits in-progress and then the
 * fetched status or a failure.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.legacy.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class OpenedGroupMissionStrategy(
  private val groupMissionStatus: GroupMissionStatus,
  private val groupMissionRepository: GroupMissionRepository
) : OpenedMissionStrategy {
  /**
   * A BehaviorProcessor replays its latest value to each new subscriber, so late observers still
   * receive the current status.
   */
  private val missionStatusProcessor = BehaviorProcessor.create<Resource<MissionStatusInterface>>()

  override val missionStatus: Flowable<Resource<MissionStatusInterface>>
    get() = missionStatusProcessor

  init {
    missionStatusProcessor.onNext(Resource.success(groupMissionStatus))
  }

  override fun completeAction(actionStatus: MissionActionStatusInterface) {
    // Non-group statuses and actions that are not tap-completable return without any repository
    // call.
    if (actionStatus !is GroupActionStatus) return
    if (!actionStatus.action.isTapComplete)
      return
    when (actionStatus) {
      is GroupIndividualActionStatus -> groupMissionRepository.completeAction(
        groupMissionStatus.missionAssignment.id,
        actionStatus.userProgress.id
      )
      is GroupMemberCountActionStatus -> groupMissionRepository.completeAction(
        groupMissionStatus.missionAssignment.id,
        actionStatus.userProgress.id
      )
      else -> return
    }.subscribe({
      // Fetching again after completion lets observers see the updated progress; completion errors
      // are only logged.
      refreshMissionStates()
    }, {
      Timber.e(it)
    })
  }

  override fun refreshMissionStates() {
    // In-progress is emitted before the fetch so observers can show loading; a failure without a
    // message is reported with an empty string.
    missionStatusProcessor.onNext(Resource.inProgress())
    groupMissionRepository.getMissionStatus(groupMissionStatus.missionProgress.missionAssignmentId)
      .subscribe(
        {
          missionStatusProcessor.onNext(Resource.success(it))
        },
        {
          missionStatusProcessor.onNext(Resource.failure(it.message ?: "", it))
        }
      )
  }
}
