/*
 * Bundles a sleep board, the goal wake time and the load status for display. It also precomputes
 * axis footer labels from the goal time.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep

import com.lanvonor.domain.lifelog.sleep.SleepBoard

import java.time.LocalTime

/**
 * 睡眠ボードの表示を表す値リソース。
 *
 * @property board 睡眠ボード
 * @property goalWakeTime 設定してある起床時刻
 */
data class SleepBoardViewData(
    val board: SleepBoard?,
    val goalWakeTime: LocalTime?,
    val status: SleepBoardStatus,
) {
    val footers: List<String> =
        if (goalWakeTime == null) {
            emptyList()
        } else {
            // Six labels 4 hours apart, ending 4 hours after the goal. LocalTime wraps at
            // midnight, so a goal of 7:00 gives 15:00, 19:00, 23:00, 3:00, 7:00 and 11:00. Only
            // minutes are zero-padded.
            listOf(-4, -3, -2, -1, 0, 1)
                .map { goalWakeTime.plusHours(4L * it) }
                .map { it?.run { "${this.hour}:${this.minute.toString().padStart(2, '0')}" } ?: "" }
        }

    enum class SleepBoardStatus {
        Progress, Success, Error
    }
}
