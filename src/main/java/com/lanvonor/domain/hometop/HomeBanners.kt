/*
 * Wraps the ordered list of home top banners in one value.
 */
package com.lanvonor.domain.hometop

data class HomeBanners(
    val homeTopBanners: List<HomeBanner>
)
