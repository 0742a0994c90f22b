/*
 * Loads the mission statuses of one community group from the missions repository.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.grouper.CommunityGroupId

import io.reactivex.Single

class GetCommunityMissionStatusesStrategy(
    private val communityGroupId: CommunityGroupId,
    private val missionsRepository: MissionsRepository,
) : OpenMissionStatusesStrategy {

    /**
     * Every call passes the stored group id with the same fixed arguments: true and two nulls.
     */
    override fun fetch(): Single<MissionStatuses> =
        missionsRepository.getCommunityGroupMissionStatuses(
            communityGroupId,
            true,
            null,
            null
        )
}
