/*
 * Formats both dates as ISO yyyy-MM-dd text through LocalDate.toString and returns the Single from
 * MealTopApiService unchanged.
 */
package com.lanvonor.data.meal.top

import io.reactivex.Single

import java.time.LocalDate

import jp.co.lanvonor.proto.record.meal.MealTopProto.MealsTopResponse

class MealTopRemoteDataStore(private val apiService: MealTopApiService) {
    fun fetchMealTop(beginDate: LocalDate,
                     endDate: LocalDate): Single<MealsTopResponse> {
        return apiService.fetchMealTop(beginDate.toString(), endDate.toString())
    }
}
