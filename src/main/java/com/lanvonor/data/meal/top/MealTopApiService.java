package com.lanvonor.data.meal.top;

import io.reactivex.Single;

import jp.co.lanvonor.proto.record.meal.MealTopProto;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MealTopApiService {

    /**
     * The registered_date argument is sent as the begin_date query parameter.
     */
    @GET("top")
    Single<MealTopProto.MealsTopResponse> fetchMealTop(@Query("begin_date") String registered_date, @Query("end_date") String end_date);
}
