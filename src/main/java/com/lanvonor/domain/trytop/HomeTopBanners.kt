/*
 * Wraps the list of home top banners, keeping their order.
 */
package com.lanvonor.domain.trytop

data class HomeTopBanners(
    val homeTopBanners: List<HomeTopBanner>
)
