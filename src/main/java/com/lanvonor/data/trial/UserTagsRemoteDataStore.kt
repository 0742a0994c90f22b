/*
 * Thin data store that returns the user tag list from FincTryApiService as it is, with no caching
 * or conversion.
 */
package com.lanvonor.data.trial

import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.domain.common.model.UserTagDTO

import io.reactivex.Single

class UserTagsRemoteDataStore(
    private val fincTryApiService: FincTryApiService
) {
    fun getUserTags(): Single<List<UserTagDTO>> {
        return fincTryApiService.getUserTagList()
    }
}
