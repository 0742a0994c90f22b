/*
 * Retrofit endpoints for meal history days, navigation items and a post-weight banner, each
 * returned as a Call the caller must execute or enqueue.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.lifelog.history.MealHistoryGroupDTO;
import com.lanvonor.data.mile.NavigationDto;
import com.lanvonor.data.weight.postweight.PostWeightBannerDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FincTryApiWithFlowService {

    /**
     * A null cursor leaves the parameter out of the request entirely.
     */
    @GET("/mobile/v1/meals/days")
    Call<List<MealHistoryGroupDTO>> getMealHistories(@Query("cursor") String cursor);

    @GET("/mobile/v2/mile/navigation_items")
    Call<NavigationDto> getMileNavigationItems();

    @GET("/mobile/v2/banner_sets")
    Call<PostWeightBannerDto> getPostWeightBanner(@Query("display_type") String displayType);
}
