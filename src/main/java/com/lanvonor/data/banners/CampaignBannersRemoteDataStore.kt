/*
 * Fetches campaign banner DTOs for a key from the front API; singleOrError fails unless the stream
 * emits exactly one list.
 */
package com.lanvonor.data.banners

import com.lanvonor.data.service.FincFrontApiService
import com.lanvonor.domain.common.model.banners.CampaignBannersDTO
import io.reactivex.Single

class CampaignBannersRemoteDataStore(
  private val apiService: FincFrontApiService
) {

  fun fetch(key: String): Single<List<CampaignBannersDTO>> {
    return apiService.getBanners(key)
        .singleOrError()
  }
}
