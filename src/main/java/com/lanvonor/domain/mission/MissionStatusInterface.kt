/*
 * A mission together with its action statuses, its progress and its assignment (null when it has
 * none).
 */
package com.lanvonor.domain.mission

interface MissionStatusInterface {
    val actionStatuses: List<MissionActionStatusInterface>
    val mission: MissionInterface
    val missionAssignment: MissionAssignmentInterface?
    val missionProgress: MissionProgressInterface
}
