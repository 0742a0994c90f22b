package jp.co.lanvonor.fincapp.ui.program.top

/**
 * A not-joined program's card shows the same summary as any program card.
 */
typealias NotJoinedProgramSummaryViewData = ProgramSummaryViewData
