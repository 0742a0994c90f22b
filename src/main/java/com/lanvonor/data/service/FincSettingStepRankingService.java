/*
 * Retrofit endpoints for step rankings: fetch the joinable ranking, update it, and check content
 * availability.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.settingstepranking.dto.StepRankingDto;
import com.lanvonor.data.settingstepranking.dto.StepRankingsContentsAvailabilityDto;
import com.lanvonor.data.settingstepranking.dto.UpdateStepRankingDto;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;

public interface FincSettingStepRankingService {

    /**
     * Returns a plain Call, so nothing is sent until the caller runs execute() or enqueue(); the
     * same holds for updateStepRankings.
     */
    @GET("/v1/step_rankings/joinable")
    Call<StepRankingDto> fetchStepRanking();

    @PATCH("/v1/step_rankings")
    Call<StepRankingDto> updateStepRankings(@Body UpdateStepRankingDto dto);

    @GET("/v1/step_rankings/contents_availability")
    Single<StepRankingsContentsAvailabilityDto> fetchStepRankingContentsAvailability();
}
