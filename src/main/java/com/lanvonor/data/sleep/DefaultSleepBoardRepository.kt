/*
 * Builds the sleep board for a term. It fetches manual sleep records for the term's start and end
 * dates, then maps the response into domain types. The average becomes a SleepAverage of three
 * Durations, all zero when the response has none. Each record becomes a single segment of unknown
 * depth that spans the whole sleep. All mapping runs inside the Single's map, so a parse failure
 * arrives as an error on the returned Single.
 */
package com.lanvonor.data.sleep

import com.lanvonor.domain.common.model.sleep.FincSleepAverageOfRecords
import com.lanvonor.domain.common.model.sleep.FincSleepRecordsByTerm
import com.lanvonor.domain.common.model.sleep.FincSleepRecordsByTermResponse
import com.lanvonor.domain.lifelog.sleep.SleepAverage
import com.lanvonor.domain.lifelog.sleep.SleepBoardItem
import com.lanvonor.domain.lifelog.sleep.SleepBoardRepository
import com.lanvonor.domain.lifelog.sleep.SleepBoardTerm
import com.lanvonor.domain.lifelog.sleep.SleepRecord
import com.lanvonor.domain.lifelog.sleep.SleepRecords
import io.reactivex.Single
import java.time.Duration
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class DefaultSleepBoardRepository(
    private val sleepManualRemoteDataStore: SleepManualRemoteDataStore
) : SleepBoardRepository {

    override fun fetch(sleepTerm: SleepBoardTerm): Single<SleepBoardItem> {
        // Only the dates are sent, so the time-of-day parts of the term's bounds play no part in
        // the request.
        val fincSleepRecords = sleepManualRemoteDataStore.fetch(
            sleepTerm.getStartDateTime().toLocalDate(),
            sleepTerm.getEndDateTime().toLocalDate()
        )
        return fincSleepRecords.map {
            it.toSleepBoardItem(
                sleepTerm
            )
        }
    }

    private fun FincSleepRecordsByTermResponse.toSleepBoardItem(
        sleepBoardTerm: SleepBoardTerm
    ): SleepBoardItem =
        SleepBoardItem(
            average = this.sleepAverageOfRecords.toSleepAverage(),
            term = sleepBoardTerm,
            records = SleepRecords(this.sleepRecordsByTerm.toItems())
        )

    /**
     * The receiver is nullable, so a missing average gives zero for all three values instead of
     * failing.
     */
    private fun FincSleepAverageOfRecords?.toSleepAverage(): SleepAverage {
        return if (this == null) {
            val zero = Duration.ZERO
            SleepAverage(zero, zero, zero)
        } else {
            SleepAverage(
                avgSleepingTime = this.avgSleepingTime.toDuration(),
                avgStartedAt = this.avgStartedAt.toDuration(),
                avgEndedAt = this.avgEndAt.toDuration()
            )
        }
    }

    private fun List<FincSleepRecordsByTerm>.toItems(): List<SleepRecord> {
        return map {

            // Timestamps must be ISO-8601 with an offset; any other text throws
            // DateTimeParseException.
            val startedAt = OffsetDateTime.parse(it.startedAt)
            val endedAt = OffsetDateTime.parse(it.endedAt)
            val feeling = SleepRecord.Feeling.parse(it.feeling)

            SleepRecord.SimpleSleepWithFeeling(
                startAt = startedAt,
                endAt = endedAt,
                feel = feeling,
                records = listOf(
                    SleepRecord.Item(
                        depth = SleepRecord.Depth.UNKNOWN,
                        duration = Duration.between(startedAt, endedAt),
                        offset = Duration.ZERO
                    )
                ),
                goalAchieved = it.goalAchieved
            )
        }
    }

    /**
     * Turns an HH:mm clock time into the time since midnight, so 23:45 becomes 23h45m; any other
     * format throws.
     */
    private fun String.toDuration(): Duration {
        val s = LocalTime.parse(this, DateTimeFormatter.ofPattern("HH:mm"))
        return Duration.between(LocalTime.MIN, s)
    }
}
