package com.lanvonor.domain.step

import java.time.Duration
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

data class Step(val stepsCount: List<StepsCount>) {

    data class StepsCount(val id: Long, val stepCount: Int, val dateTime: OffsetDateTime)

    /**
     * Returns null when stepsCount is empty.
     */
    fun max() = stepsCount.maxByOrNull { it.stepCount }

    fun aggregateNow(timeUnit: TimeUnit) = when (timeUnit) {
        TimeUnit.DAILY -> aggregate(
            timeUnit,
            OffsetDateTime.now().withHour(0).withMinute(0).withSecond(0),
        )
        TimeUnit.WEEKLY -> aggregate(
            timeUnit,
            OffsetDateTime.now().minusDays(7).withHour(0).withMinute(0).withSecond(0),
        )
        // Goes back the length of the current month, e.g. 31 days in March. February counts 29
        // when year % 4 == 0, otherwise 28.
        TimeUnit.MONTHLY -> aggregate(
            timeUnit,
            OffsetDateTime.now().minusDays(
                OffsetDateTime.now().month.length(OffsetDateTime.now().year % 4 == 0).toLong(),
            ).withHour(0).withMinute(0).withSecond(0),
        )
    }

    /**
     * 計測データを集計単位（DAILYは時、WEEKLY/MONTHLYは日）ごとにまとめてstep_countを合計し、
     * ２つの日付の期間内のものを取得する
     *
     * 期間内に計測データがない単位は除外される
     *
     * @param timeUnit 集計単位
     * @param from 開始日
     * @param to 終了日
     */
    private fun aggregate(
        timeUnit: TimeUnit,
        from: OffsetDateTime,
        to: OffsetDateTime = OffsetDateTime.now(),
    ): List<StepsCount> {
        // The key is the dateTime truncated to the hour (DAILY) or day, so only entries of the
        // same hour or day are summed together. Each group keeps the id and dateTime of its first
        // entry.
        return stepsCount.groupingBy {
            when (timeUnit) {
                TimeUnit.DAILY -> it.dateTime.truncatedTo(ChronoUnit.HOURS)
                TimeUnit.WEEKLY, TimeUnit.MONTHLY -> it.dateTime.truncatedTo(ChronoUnit.DAYS)
            }
        }.reduce { _, accumulator, element ->
            accumulator.copy(stepCount = accumulator.stepCount + element.stepCount)
        }.filter { it ->
            when (timeUnit) {
                // The group's start is compared with from truncated to the same unit.
                TimeUnit.DAILY ->
                    !it.key.isBefore(from.truncatedTo(ChronoUnit.HOURS)) &&
                        Duration.between(it.value.dateTime, to).toHours() >= 0
                TimeUnit.WEEKLY, TimeUnit.MONTHLY ->
                    !it.key.isBefore(from.truncatedTo(ChronoUnit.DAYS)) &&
                        Duration.between(it.value.dateTime, to).toDays() >= 0
            }
        }.values.toList()
    }

    /**
     * Returns null when empty. The sort is stable, so among equal times the later list entry wins.
     */
    fun latest(): StepsCount? = stepsCount.sortedBy { it.dateTime }.lastOrNull()
}
