package jp.co.lanvonor.fincapp.ui.program.top

/**
 * Entries may be null.
 */
data class NotJoinedProgramsViewData(val programSummaries: List<NotJoinedProgramSummaryViewData?>)
