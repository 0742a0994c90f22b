package com.lanvonor.data.userblock

import com.lanvonor.data.service.FincDietCoachApiService
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Remote data store or service class for the blocked user services
 */
class BlockedUsersRemoteDataStore(private val dietCoachApiService: FincDietCoachApiService) {
    /**
     * The raw response is passed on untouched so callers can still inspect the status code.
     */
    fun blockUser(userId: Int): Observable<Response<ResponseBody>> {
        return dietCoachApiService.block(userId)
    }
    fun unblockUser(userId: Int): Observable<Response<ResponseBody>> {
        return dietCoachApiService.unBlock(userId)
    }
}
