/*
 * Turns the remote banner list into the domain CampaignBanners for one key.
 */
package com.lanvonor.data.banners

import com.lanvonor.domain.banners.CampaignBanners
import com.lanvonor.domain.banners.CampaignBannersRepository
import io.reactivex.Single

class CampaignBannersRepositoryImpl(
  private val campaignBannersRemoteDataStore: CampaignBannersRemoteDataStore
) : CampaignBannersRepository {

  override fun fetch(key: String): Single<CampaignBanners> {
    // Uses the first DTO whose key matches; with no match the result is an empty CampaignBanners,
    // not an error.
    return campaignBannersRemoteDataStore.fetch(key)
        .map { bannersList ->
          bannersList.firstOrNull { it.key == key }?.toCampaignBanners()
              ?: CampaignBanners(emptyList())
        }
  }
}
