/*
 * Bundles a group mission with its progress, any MissionAssignmentInterface assignment and the
 * status of each action.
 */
package com.lanvonor.domain.mission

data class GroupMissionStatus(
        override val mission: GroupMission,
        override val missionProgress: GroupMissionProgress,
        override val missionAssignment: MissionAssignmentInterface,
        override val actionStatuses: List<GroupActionStatus>
) : MissionStatusInterface
