/*
 * Fetches the app-top DTO for a given ad code by passing the call straight to the onboarding API
 * service, without mapping it.
 */
package com.lanvonor.data.onboarding

import com.lanvonor.data.service.FincOnboardingApiService
import com.lanvonor.domain.common.model.onboarding.AppTopDTO

import io.reactivex.Single

class AppTopRemoteDataStore(
    private val onboardingApiService: FincOnboardingApiService
) {
    fun getTop(adCode: String): Single<AppTopDTO> {
        return onboardingApiService.getTop(adCode)
    }
}
