/*
 * Runs an opened mission: an Rx status stream, completing an action, and refreshing states.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.common.legacy.Resource

import io.reactivex.Flowable

interface OpenedMissionStrategy {
    fun completeAction(actionStatus: MissionActionStatusInterface)
    val missionStatus: Flowable<Resource<MissionStatusInterface>>
    fun refreshMissionStates()
}
