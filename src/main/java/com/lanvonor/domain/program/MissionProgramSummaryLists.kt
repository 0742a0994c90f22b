/*
 * Groups recommended, not-joined and joined mission programs into one result.
 */
package com.lanvonor.domain.program

data class MissionProgramSummaryLists(
    val recommendedProgram: RecommendedMissionProgram,
    val notJoinedProgram: NotJoinedMissionProgram,
    val joinedProgram: JoinedMissionProgram
)
