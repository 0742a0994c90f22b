package jp.co.lanvonor.fincapp.ui.program.top

/**
 * One summary per not-joined program.
 */
data class NotJoinedProgramsViewData(val programSummaries: List<NotJoinedProgramSummaryViewData>)
