/*
 * Fetches the pick-up featured pages from the remote API service as a single DTO emission, without
 * caching or mapping.
 */
package com.lanvonor.data.featuredpage

import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.domain.common.model.featuredpage.PickUpFeaturedPagesDTO
import io.reactivex.Single

class PickUpFeaturedPagesRemoteDataStore(
    private val service: FincTryApiService
) {
    fun getPickUpFeaturedPages(): Single<PickUpFeaturedPagesDTO> =
        service.getPickUpFeaturedPages()
}
