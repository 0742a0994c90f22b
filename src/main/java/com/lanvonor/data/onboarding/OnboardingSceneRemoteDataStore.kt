/*
 * Supplies three onboarding tutorial scenarios (default, lose-weight and fit-stats), each fetched
 * as its own Single from the onboarding API service with no transformation or shared state.
 */
package com.lanvonor.data.onboarding

import com.lanvonor.data.service.FincOnboardingApiService
import com.lanvonor.domain.common.model.onboarding.DefaultTutorialScenarioDTO
import com.lanvonor.domain.common.model.onboarding.FitStatsTutorialScenarioDTO
import com.lanvonor.domain.common.model.onboarding.LoseWeightTutorialScenarioDTO

import io.reactivex.Single

class OnboardingSceneRemoteDataStore(private val onboardingApiService: FincOnboardingApiService) {

    /**
     * Each method returns the service's Single as is, so network and parsing errors reach the
     * subscriber unchanged.
     */
    fun defaultTutorialScenario(): Single<DefaultTutorialScenarioDTO> {
        return onboardingApiService.getDefaultTutorialScenario()
    }

    fun loseWeightTutorialScenario(): Single<LoseWeightTutorialScenarioDTO> {
        return onboardingApiService.getLoseWeightTutorialScenario()
    }

    fun fitStatsTutorialScenario(): Single<FitStatsTutorialScenarioDTO> {
        return onboardingApiService.getFitStatsTutorialScenario()
    }
}
