/*
 * Converts a campaign banners DTO to the domain model, with one BannerItem per banner in the same
 * order.
 */
@file:JvmName("CampaignBannersRepositoryImplKt")

package com.lanvonor.data.banners

import android.net.Uri
import co.jp.lanvonor.domain.common.toImageAggregate
import com.lanvonor.domain.banners.CampaignBanners
import com.lanvonor.domain.common.model.banners.CampaignBannersDTO

fun CampaignBannersDTO.toCampaignBanners(): CampaignBanners {
  return CampaignBanners(
      bannerItems = this.banners.map {
        // The url string is parsed into an Android Uri, and the image converts through
        // toImageAggregate.
        CampaignBanners.BannerItem(
            id = it.id,
            campaignName = it.campaignName,
            url = Uri.parse(it.url),
            image = it.image.toImageAggregate()
        )
      }
  )
}
