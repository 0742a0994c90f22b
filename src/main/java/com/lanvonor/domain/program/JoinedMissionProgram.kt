/*
 * Pairs a title and subtitle with an ordered list of program summaries.
 */
package com.lanvonor.domain.program

data class JoinedMissionProgram(
    val title: String,
    val subtitle: String,
    val summaries: List<ProgramSummary>
)
