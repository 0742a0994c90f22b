/*
 * Opens the latest mission of one community group by loading that mission's status, then wraps it
 * in an OpenedGroupMissionStrategy that gets the same repository.
 */
package com.lanvonor.domain.mission

import com.lanvonor.domain.grouper.CommunityGroupId

import io.reactivex.Single

class GetGrouperCommunityGroupLatestMissionStrategy(
    private val groupMissionRepository: GroupMissionRepository,
    private val communityGroupId: CommunityGroupId
) : OpenMissionStrategy {

    override fun openMission(): Single<OpenedMissionStrategy> =
        groupMissionRepository.getLatestGrouperCommunityGroupMissionStatus(communityGroupId)
            .map {
                // Runs only when the load succeeds; a repository error skips this map and is
                // passed on by the Single.
                OpenedGroupMissionStrategy(it, groupMissionRepository)
            }
}
