/*
 * Contract that fetches campaign banners for a single placement id.
 */
package com.lanvonor.domain.banners;

import io.reactivex.Single;

public interface CampaignBannersRepository {
  Single<CampaignBanners> fetch(String bannerPlacementId);
}
