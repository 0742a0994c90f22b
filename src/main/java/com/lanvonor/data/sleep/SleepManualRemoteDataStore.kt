/*
 * Fills the start and end date placeholders of a GraphQL template with the range's bounds, posts
 * it as the query field of a map, and returns only the response's data. A null template gives an
 * error Single and makes no call.
 */
package com.lanvonor.data.sleep

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.sleep.FincSleepRecordsByTermResponse
import io.reactivex.Single
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class SleepManualRemoteDataStore(private val apiService: FincFrontApiService, private val graphQlQueryFile: String?) {
    fun fetch(from: LocalDate, to: LocalDate): Single<FincSleepRecordsByTermResponse> {
        if (graphQlQueryFile == null)
        {
            return Single.error(Throwable("query file not found"))
        }
        var query = graphQlQueryFile.replace("<% start_date %>",
            from.atStartOfDay(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ"))
        )
        // LocalTime.MAX makes the end bound cover the whole of the to day in the device zone, so
        // it formats as 23:59:59 plus an offset such as +0900, since the pattern drops fractions.
        query = query.replace("<% end_date %>",
            to.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZ"))
        )
        return apiService.getSleepRecordsByTerm(createQuery(query)).singleOrError().map { x -> x.data }
    }

    private fun createQuery(query: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["query"] = query
        return map
    }
}
