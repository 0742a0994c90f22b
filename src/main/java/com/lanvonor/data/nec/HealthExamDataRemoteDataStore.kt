package com.lanvonor.data.nec

import com.lanvonor.data.service.FincTryApiService
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Returns the raw response, so that an HTTP error reaches the repository as a value with its
 * error body rather than as an exception.
 */
class HealthExamDataRemoteDataStore(private val fincTryApiService: FincTryApiService) {
    fun postHealthExamData(data: String): Single<Response<ResponseBody>> =
        fincTryApiService.postHealthExamData(HealthExamDataDTO(data))

    fun putHealthExamData(data: String): Single<Response<ResponseBody>> =
        fincTryApiService.putHealthExamData(HealthExamDataDTO(data))
}
