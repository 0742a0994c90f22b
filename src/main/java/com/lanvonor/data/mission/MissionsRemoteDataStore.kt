/*
 * Passes the community group id and three nullable filter flags straight to the mission API
 * service. It returns that service's paged Single unchanged.
 */
package com.lanvonor.data.mission

import com.lanvonor.data.service.FincMissionApiService
import com.lanvonor.domain.common.model.mission.MissionStatusDTO
import com.lanvonor.domain.common.model.v4.FincPagingResult

import io.reactivex.Single

class MissionsRemoteDataStore(private val missionApiService: FincMissionApiService) {
    fun getCommunityGroupMissionStatuses(
        communityGroupId: Long,
        isInProgress: Boolean?,
        isFinish: Boolean?,
        isCompleted: Boolean?,
    ): Single<FincPagingResult<MissionStatusDTO, String>> {
        return missionApiService.getCommunityGroupMissionStatuses(
            communityGroupId,
            isInProgress,
            isFinish,
            isCompleted,
        )
    }
}
