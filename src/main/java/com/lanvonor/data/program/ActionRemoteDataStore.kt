/*
 * Remote layer for mission actions. Each method hands its arguments to the matching
 * FincMissionProgramApiService call and returns that RxJava stream unchanged, with no mapping,
 * caching or error handling.
 */
package com.lanvonor.data.program

import io.reactivex.Completable
import io.reactivex.Single

class ActionRemoteDataStore(
    private val fincMissionProgramApiService: FincMissionProgramApiService
) {
    fun acceptReward(actionId: Long): Single<MissionDTO.ActionDTO> {
        return fincMissionProgramApiService.acceptActionReward(actionId)
    }

    fun acceptAllRewards(): Single<RewardSummariesDTO> {
        return fincMissionProgramApiService.acceptAllActionRewards()
    }

    fun achieve(actionId: Long): Completable {
        return fincMissionProgramApiService.achieveAction(actionId)
    }

    /**
     * Both strings pass through as given, and no check is made for empty values.
     */
    fun checkin(actionCode:String, uniquKey:String): Completable {
        return fincMissionProgramApiService.checkin(actionCode, uniquKey)
    }
}
