package com.lanvonor.domain.mile

import com.lanvonor.domain.common.Cursor

import java.time.LocalDate

/**
 * One page of mile history; nextCursor is Cursor.End on the last page.
 */
data class MileMonthlyHistory(
    val nextCursor: Cursor<String>,
    val historyList: List<Item>
) {
    /** Miles earned (positive) or spent (negative) on a day. */
    data class Item(
        val eventAt: LocalDate,
        val amount: Int,
        val name: String
    )
}
