/*
 * Wraps FincFrontApiService to supply the Metis authority list, returning its Single unchanged;
 * the registerability check reads these entries by name.
 */
package com.lanvonor.data.subscription

import com.lanvonor.data.service.FincFrontApiService

import io.reactivex.Single

class SubscriptionRemoteForMetisDataStore(
    private val fincSubscriptionForMetisApiService: FincFrontApiService
) {
    fun getUserSubscriptionMetisAuthorities(): Single<List<UserSubscriptionAuthorityForMetisDto>> =
        fincSubscriptionForMetisApiService.getUserSubscriptionAuthorities()
}
