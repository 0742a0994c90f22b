/*
 * Holds the chart's paddings and text offsets in dp, all 0 unless set.
 */
package jp.co.lanvonor.fincapp.ui.barchart

data class LayoutConfiguration(
    val topPaddingDp: Int = 0,
    val bottomPaddingDp: Int = 0,
    val rightPaddingDp: Int = 0,
    val leftPaddingDp: Int = 0,

    val lineTextXFromRightDp: Int = 0,
    val barTextYFromBaseLineDp: Int = 0,
    val lineTextYFromLineDp: Int = 0
)
