/*
 * Wraps a list of program summaries as one value, in given order.
 */
package com.lanvonor.domain.program

data class NotJoinedMissionProgram(
    val summaries: List<ProgramSummary>
)
