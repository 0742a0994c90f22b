/*
 * Declares two health-activity endpoints as Retrofit Call objects, which send nothing until they
 * are executed or enqueued.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.healthactivity.dto.HealthActivitiesDto;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FincHealthActivityApiService {
    @GET("v1/health_activities")
    Call<HealthActivitiesDto> getHealthActivity();

    @POST("v1/health_activities/self_report")
    Call<Unit> postHealthActivitiesSelfReport(@Query("code") String code);
}
