/*
 * Holds one sleep record: a bar graph value, start and end times, a feeling score and optional
 * minutes per sleep stage.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import java.time.OffsetDateTime

import jp.co.lanvonor.fincapp.ui.mypage.graph.BarGraphValueView

data class SleepItem(
    val graphValue: BarGraphValueView.GraphValue,
    val startedAt: OffsetDateTime,
    val endedAt: OffsetDateTime,
    val feeling: Int,
    val statusTimeInMinutes: StatusTimeInMinutes?
)
