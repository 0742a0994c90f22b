/*
 * Progress of one group mission under a typed assignment id, with its status.
 */
package com.lanvonor.domain.mission

data class GroupMissionProgress(
        val missionAssignmentId: GrouperGroupMissionAssignmentId,
        val missionId: Long,
        override val status: Status
) : MissionProgressInterface
