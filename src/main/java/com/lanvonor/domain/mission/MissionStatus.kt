/*
 * Immutable value pairing a mission with its progress, optional assignment and per-action
 * statuses.
 */
package com.lanvonor.domain.mission

data class MissionStatus(
        override val mission: Mission,
        override val missionProgress: MissionProgress,
        override val missionAssignment: MissionAssignment?,
        override val actionStatuses: List<MissionActionStatus>
) : MissionStatusInterface
