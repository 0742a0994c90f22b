/*
 * Loads stamps by id from the diet coach service, spreading the list into the vararg as an
 * IntArray and leaving the result an Observable.
 */
package com.lanvonor.data.stamp

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincStamps
import io.reactivex.Observable

class StampRemoteDataStore(private val dietCoachApiService: FincDietCoachApiService) {
    fun fetchStamp(stampIds: List<Int>): Observable<FincStamps> =
        dietCoachApiService.loadStamp(*stampIds.toIntArray())
}
