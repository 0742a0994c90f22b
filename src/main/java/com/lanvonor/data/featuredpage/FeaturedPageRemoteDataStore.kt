/*
 * Fetches one featured page by key from FincTryApiService and returns the DTO as the service gives
 * it.
 */
package com.lanvonor.data.featuredpage

import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.domain.common.model.featuredpage.FeaturedPageDTO
import io.reactivex.Single

class FeaturedPageRemoteDataStore(private val service: FincTryApiService) {
    fun getFeaturedPage(key: String): Single<FeaturedPageDTO> = service.getFeaturedPage(key)
}
