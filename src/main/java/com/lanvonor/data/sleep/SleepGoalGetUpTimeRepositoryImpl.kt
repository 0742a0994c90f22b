/*
 * Adapts the remote data store to the domain repository. fetch maps the response into a
 * SleepGoalGetUpTime. postGoalWakeUpTime writes the new time and only then fetches again, so
 * callers get the value read back from the server.
 */
package com.lanvonor.data.sleep

import com.lanvonor.domain.common.model.sleep.SleepGoalGetUpTimeResponse
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTime
import com.lanvonor.domain.lifelog.sleep.SleepGoalGetUpTimeRepository
import io.reactivex.Single
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class SleepGoalGetUpTimeRepositoryImpl(
    val dataStore: SleepGoalGetUpTimeRemoteDataStore
) : SleepGoalGetUpTimeRepository {
    override fun fetch(): Single<SleepGoalGetUpTime> {
        return dataStore.fetch().map { it.toLocalTime() }
    }

    /**
     * A null response or a missing time gives SleepGoalGetUpTime(null); a time that is present
     * must be HH:mm, such as "07:05".
     */
    private fun SleepGoalGetUpTimeResponse?.toLocalTime(): SleepGoalGetUpTime {
        return SleepGoalGetUpTime(
            this
                ?.sleepGoalGetUpTime
                ?.getUpTime
                ?.let { time -> LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm")) }
        )
    }

    override fun postGoalWakeUpTime(hour: Int, minute: Int): Single<SleepGoalGetUpTime> {
        return dataStore.putGoalWakeTime(hour, minute)
            .andThen(fetch())
    }
}
