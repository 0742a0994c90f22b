package jp.co.lanvonor.fincapp.ui.mypage.sleep

import java.time.LocalDate

/**
 * 期間（日）を表す。
 *
 * @property startAt 開始日（期間を含む）
 * @property endAt 終了日（期間を含む）
 */
data class Interval(
    val startAt: LocalDate,
    val endAt: LocalDate,
)
