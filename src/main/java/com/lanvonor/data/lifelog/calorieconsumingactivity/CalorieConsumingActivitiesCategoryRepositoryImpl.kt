/*
 * Fetches the calorie-consuming activity category list from the remote data store and converts the
 * response into the domain category collection for the domain repository interface.
 */
package com.lanvonor.data.lifelog.calorieconsumingactivity

import com.lanvonor.data.lifelog.calorieconsumingactivity.dto.toDomain
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategories
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivityCategoryRepository
import io.reactivex.Single

class CalorieConsumingActivitiesCategoryRepositoryImpl(val dataStore: CalorieConsumingActivityCategoryRemoteDataStore) :
    CalorieConsumingActivityCategoryRepository {
    override fun fetchList(): Single<CalorieConsumingActivityCategories> {
        // Only the response's data payload is converted, and data store errors pass through
        // unchanged.
        return dataStore.fetchList().map { it.data.toDomain() }
    }
}
