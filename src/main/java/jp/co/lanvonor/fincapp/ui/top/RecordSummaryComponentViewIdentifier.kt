package jp.co.lanvonor.fincapp.ui.top

/**
 * 本日のデータを表す識別子
 */
object RecordSummaryComponentViewIdentifier : TopItemViewIdentifier()
