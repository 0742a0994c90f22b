/*
 * Passes the category list request straight to the API service and returns the raw protobuf
 * response; the repository converts it to domain types.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import io.reactivex.Single
import jp.co.lanvonor.proto.record.calorie_consuming_activity.CalorieConsumingActivityCategoryProto

class CalorieConsumingActivityCategoryRemoteDataStore(
    private val service: RecordCalorieConsumingActivityRarecoilApiService,
) {
    fun fetchList(): Single<CalorieConsumingActivityCategoryProto.CalorieConsumingActivityCategoriesResponse> {
        return service.fetchCalorieConsumingActivityCategories()
    }
}
