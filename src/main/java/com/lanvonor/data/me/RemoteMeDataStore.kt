/*
 * Fetches the current user from the diet coach API as a Single.
 */
package com.lanvonor.data.me

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincMe
import io.reactivex.Single

class RemoteMeDataStore(private val dietCoachApiService: FincDietCoachApiService) {

    fun getMe(): Single<FincMe> {
        // singleOrError fails if the stream emits no item or more than one.
        return dietCoachApiService.me().singleOrError()
    }
}
