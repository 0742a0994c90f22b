/*
 * Carries the cumulative chart entries plus goal, peak and latest step counts for the graph.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps

import jp.co.lanvonor.fincapp.ui.chart.data.Entry

data class StepGraphViewData(
    val stepEntries: List<Entry>,
    val goal: Int,
    val max: Int,
    val latest: Int
)
