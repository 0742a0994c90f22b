/*
 * Forwards a meal-advice request for a date range to the API service and returns its Single.
 */
package com.lanvonor.data.meal.mealAdvice

import io.reactivex.Single
import java.time.LocalDate
import jp.co.lanvonor.proto.record.meal.MealAdviceProto.MealAdviceResponse

class MealAdviceRemoteDataStore (
    private val apiService: MealAdviceApiService
){

    /**
     * 食事のアドバイスを取得する
     */
    fun fetchAdvices(
        beginDate: LocalDate,
        endDate: LocalDate
    ): Single<MealAdviceResponse> {
        // LocalDate.toString gives ISO-8601 yyyy-MM-dd strings.
        return apiService.fetchAdvices(beginDate.toString(), endDate.toString())
    }
}
