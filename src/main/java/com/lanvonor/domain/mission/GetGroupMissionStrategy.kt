/*
 * Opens a group mission by loading its status for one assignment id, then wraps that status and
 * the same repository in an OpenedGroupMissionStrategy.
 */
package com.lanvonor.domain.mission

import io.reactivex.Single

class GetGroupMissionStrategy(
    private val groupMissionRepository: GroupMissionRepository,
    private val grouperGroupMissionAssignmentId: GrouperGroupMissionAssignmentId
) : OpenMissionStrategy {

    override fun openMission(): Single<OpenedMissionStrategy> =
        groupMissionRepository.getMissionStatus(grouperGroupMissionAssignmentId)
            .map {
                OpenedGroupMissionStrategy(it, groupMissionRepository)
            }
}
