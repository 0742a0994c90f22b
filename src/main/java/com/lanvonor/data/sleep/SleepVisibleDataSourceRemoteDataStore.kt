/*
 * Reads and updates the sleep data source setting through the diet coach service, turning each
 * Observable reply into a Single.
 */
package com.lanvonor.data.sleep

import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.domain.common.model.FincDataSources
import io.reactivex.Single

class SleepVisibleDataSourceRemoteDataStore (private val fincDietCoachApiService: FincDietCoachApiService) {
    fun fetch(): Single<FincDataSources>{
        return fincDietCoachApiService.getDataSources().singleOrError()
    }
    fun post(dataSourceString: String): Single<FincDataSources> {
        val map = HashMap<String, Any>()
        // The request body nests the string as data_sources.sleeps.
        map["data_sources"] = hashMapOf("sleeps" to dataSourceString)
        return fincDietCoachApiService.postDataSources(map).singleOrError()
    }
}
