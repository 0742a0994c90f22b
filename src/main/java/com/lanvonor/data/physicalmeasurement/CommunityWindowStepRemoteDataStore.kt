/*
 * Wraps FincFrontApiService for the community window step request, passing the caller's parameter
 * map through unchanged and returning the service's Observable as it is.
 */
package com.lanvonor.data.physicalmeasurement

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.response.CommWindowStepResp
import io.reactivex.Observable

class CommunityWindowStepRemoteDataStore(
    private val fincFrontApiService: FincFrontApiService
) {
    fun getCommunityWindowStep(stepParams: Map<String, String>): Observable<CommWindowStepResp> {
        return fincFrontApiService.getCommunityWindowStep(stepParams)
    }
}
