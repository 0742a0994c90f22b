/*
 * Declares a Retrofit GET on the relative path top that returns one protobuf meals top response
 * for begin and end date query strings.
 */
package com.lanvonor.data.meal.top;

import io.reactivex.Single;

import jp.co.lanvonor.proto.record.meal.MealTopProto;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MealTopApiService {

    @GET("top")
    Single<MealTopProto.MealsTopResponse> fetchMealTop(@Query("begin_date") String begin_date, @Query("end_date") String end_date);
}
