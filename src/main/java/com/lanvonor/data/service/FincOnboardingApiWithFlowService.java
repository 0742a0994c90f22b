/*
 * Declares one Call endpoint that fetches the mile tutorial scenario, and nothing is sent until
 * the Call runs.
 */
package com.lanvonor.data.service;

import com.lanvonor.data.onboarding.renewal.scenario.MileTutorialScenarioDto;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FincOnboardingApiWithFlowService {
    @GET("/v1/tutorial_bubble_collections/mile_tutorial")
    Call<MileTutorialScenarioDto> getMileTutorialScenario();
}
