/*
 * Reads and writes the user's goal get-up time through the API service. fetch sends a query string
 * wrapped in a map under the "query" key and unwraps the response's data. putGoalWakeTime sends
 * the time as an HH:mm string.
 */
package com.lanvonor.data.sleep

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.sleep.SleepGoalGetUpTimeResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap

class SleepGoalGetUpTimeRemoteDataStore(
    private val apiService: FincFrontApiService
) {

    fun fetch(): Single<SleepGoalGetUpTimeResponse> {
        val query = """{
            sleepGoalGetUpTime{
                get_up_time
            }
        }"""
        return apiService.getSleepGoalGetUpTime(createQuery(query))
            .map {
                it.data
            }
    }

    fun putGoalWakeTime(
        hour: Int,
        minute: Int
    ): Completable {
        // Zero-padding turns hour 7 and minute 5 into "07:05", which matches the HH:mm pattern
        // that the repository parses on fetch.
        val h = hour.toString().padStart(2, '0')
        val m = minute.toString().padStart(2, '0')

        return apiService.putGoalGetUpTimes(hashMapOf("get_up_time" to "$h:$m"))
    }

    private fun createQuery(query: String): HashMap<String, String> = hashMapOf("query" to query)
}
