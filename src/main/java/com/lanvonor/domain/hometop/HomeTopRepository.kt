/*
 * Fetches home top content, own badges, top banners, and below banners picked by displayType.
 */
package com.lanvonor.domain.hometop

import kotlinx.coroutines.flow.Flow

interface HomeTopRepository {
    fun fetchHomeTop(): Flow<Result<HomeTop>>
    fun fetchBadgesMe(): Flow<Result<Badges>>
    fun fetchHomeTopBanners(): Flow<Result<HomeBanners>>
    fun fetchHomeBelowBanners(displayType: String): Flow<Result<HomeBanners>>
}
