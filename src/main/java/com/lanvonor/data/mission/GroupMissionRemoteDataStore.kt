/*
 * A direct pass-through to FincMissionApiService. Each method returns the service's Single or
 * Completable unchanged, with no mapping, error handling or scheduler. GroupMissionRepositoryImpl
 * adds these itself.
 */
package com.lanvonor.data.mission

import com.lanvonor.data.service.FincMissionApiService
import com.lanvonor.domain.common.model.mission.GroupMissionStatusDTO
import io.reactivex.Completable
import io.reactivex.Single

class GroupMissionRemoteDataStore(
    private val missionApiService: FincMissionApiService,
) {
    /**
     * GroupMissionRepositoryImpl passes a group mission assignment id here.
     */
    fun getGroupMission(id: Long): Single<GroupMissionStatusDTO> {
        return missionApiService.getGroupMission(id)
    }

    fun getLatestGrouperCommunityGroupMissionStatus(id: Long): Single<GroupMissionStatusDTO> {
        return missionApiService.getLatestGrouperCommunityGroupMissionStatus(id)
    }

    fun completeGrouperUserIndividualAction(userId: Long, actionId: Long): Completable {
        return missionApiService.completeGrouperUserIndividualAction(userId, actionId)
    }

    fun completeGrouperUserMemberCountAction(userId: Long, actionId: Long): Completable {
        return missionApiService.completeGrouperUserMemberCountAction(userId, actionId)
    }
}
