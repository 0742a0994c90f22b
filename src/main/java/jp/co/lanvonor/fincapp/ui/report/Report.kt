package jp.co.lanvonor.fincapp.ui.report

/**
 * The report page to show: the screen title and the sign-in URL that redirects to the report.
 */
data class Report(val title: String, val url: String)
