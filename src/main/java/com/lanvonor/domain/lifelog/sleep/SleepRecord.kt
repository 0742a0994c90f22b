/*
 * Models one sleep as start and end times, a feeling and depth segments placed by offset.
 * graphData turns each segment into start and end fractions of the whole span for drawing graph
 * markers.
 */
package com.lanvonor.domain.lifelog.sleep

import java.time.Duration
import java.time.OffsetDateTime
import kotlin.math.roundToInt

sealed class SleepRecord {

    abstract val startAt: OffsetDateTime
    abstract val endAt: OffsetDateTime
    abstract val feel: Feeling
    abstract val records: List<Item>
    abstract val goalAchieved: Boolean?

    /**
     * 睡眠データグラフマーカー用データモデル
     * (基準となる睡眠時間に対するの描画割合)
     * @param startAt マーカー開始位置
     * @param endAt マーカー終了位置
     * @param depth 睡眠ステータスを表す固有値
     */
    data class GraphData(
        val startAt: Float,
        val endAt: Float,
        val depth: Depth,
    )

    /**
     * 睡眠詳細画面用睡眠データモデル(感情あり版)
     * @param startAt 開始時間
     * @param endAt 終了時間
     */
    data class SimpleSleepWithFeeling(
        override val startAt: OffsetDateTime,
        override val endAt: OffsetDateTime,
        override val feel: Feeling,
        override val records: List<Item>,
        override val goalAchieved: Boolean?,
    ): SleepRecord()

    /**
     * offset is where the segment begins, measured from startAt; graphData divides it by the whole
     * duration.
     */
    data class Item(
        val depth: Depth,
        val duration: Duration,
        val offset: Duration,
    )

    enum class Depth {
        /**
         * 未定義
         */
        UNKNOWN,

        /**
         * 覚醒
         */
        AWAKE,

        /**
         * 浅い睡眠
         */
        LIGHT,

        /**
         * 深い睡眠
         */
        DEEP,
    }

    enum class Feeling(val value: Int) {
        UNKNOWN(0), BAD(1), SOSO(2), GOOD(3);

        companion object {
            /**
             * Any id with no match falls back to UNKNOWN instead of throwing, e.g. parse(5) gives
             * UNKNOWN.
             */
            fun parse(id: Int): Feeling =
                values().firstOrNull { it.value == id } ?: UNKNOWN
        }
    }

    /**
     * 全ての睡眠時間
     */
    val duration: Duration
        get() = Duration.between(startAt, endAt)

    /**
     * 睡眠データグラフマーカー用データ(全ての睡眠時間に対する描画割合)
     */
    val graphData: List<GraphData>
        get() = records.map {
            val startAt = divide(it.offset, duration)
            // endAt adds two rounded fractions: for an 8h sleep, offset 2h and length 1h give 0.25
            // + 0.13 = 0.38.
            val endAt = startAt + divide(it.duration, duration)

            GraphData(startAt, endAt, it.depth)
        }

    /**
     * Rounds part/total to hundredths: 1h of 8h is 0.125, which becomes 12.5, then 13 and 0.13.
     */
    private fun divide(part: Duration, total: Duration): Float =
        ((part.toNanos().toFloat() / total.toNanos() * 100).roundToInt() / 100f)
}
