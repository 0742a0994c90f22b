/*
 * Holds the title, subtitle and program summaries of one joined programs section.
 */
package jp.co.lanvonor.fincapp.ui.program.top

data class JoinedProgramsViewData(
    val title: String,
    val subtitle: String,
    val programSummaries: List<ProgramSummaryViewData>,
)
