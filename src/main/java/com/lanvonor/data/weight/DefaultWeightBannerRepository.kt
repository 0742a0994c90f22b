/*
 * Implements the domain banner repository by returning the remote data store's banner stream as
 * is, with no caching or mapping of its own.
 */
package com.lanvonor.data.weight

import com.lanvonor.domain.weight.Banner
import com.lanvonor.domain.weight.WeightBannerRepository

import io.reactivex.Single

class DefaultWeightBannerRepository(
    private val bannerRemoteDataStore: WeightBannerRemoteDataStore
) : WeightBannerRepository {

    override fun fetch(): Single<Banner> {
        return bannerRemoteDataStore.fetch()
    }
}
