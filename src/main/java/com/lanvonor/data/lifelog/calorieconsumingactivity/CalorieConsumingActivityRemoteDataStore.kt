/*
 * Forwards a lookup of one activity by code to the API service and returns the raw protobuf
 * response; the repository maps it and translates a 404.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import io.reactivex.Single
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityProto

class CalorieConsumingActivityRemoteDataStore(
    private val service: RecordCalorieConsumingActivityRarecoilApiService,
) {
    fun fetch(code: String): Single<CalorieConsumingActivityProto.CalorieConsumingActivityResponse> {
        return service.fetchCalorieConsumingActivity(code)
    }
}
