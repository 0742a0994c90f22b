/*
 * Fetches picked-up activities through a plain Call; the relative path resolves under the base
 * URL's own path.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.pickupactivities.dto.PickUpActivitiesDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FincChallengeApiService {
    @GET("mobile/v1/picked_up_activities")
    Call<PickUpActivitiesDto> getPickUpActivities();
}
