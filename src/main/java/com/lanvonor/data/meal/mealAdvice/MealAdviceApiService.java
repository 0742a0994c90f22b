/*
 * Declares a Retrofit GET on the relative path advices that returns one protobuf advice response
 * for a begin and end date query.
 */
package com.lanvonor.data.meal.mealAdvice;

import io.reactivex.Single;

import jp.co.lanvonor.proto.record.meal.MealAdviceProto;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MealAdviceApiService {

    @GET("advices")
    Single<MealAdviceProto.MealAdviceResponse> fetchAdvices(@Query("begin_date") String begin_date, @Query("end_date") String end_date);

}
