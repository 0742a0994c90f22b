/*
 * Repository that adapts the remote store to the domain: fetched DTOs are logged and mapped to
 * PromotionBanner, and reactions are forwarded unchanged.
 */
package com.lanvonor.data.promotion.banner

import com.lanvonor.domain.promotion.banner.PromotionBanner
import com.lanvonor.domain.promotion.banner.PromotionBannerRepository

import io.reactivex.Completable
import io.reactivex.Maybe

import timber.log.Timber

class PromotionBannerRepositoryImpl(
        private val promotionBannerRemoteDataStore: PromotionBannerRemoteDataStore
) : PromotionBannerRepository {

    /**
     * An empty Maybe from the store becomes PromotionBanner.Empty through defaultIfEmpty, so
     * callers get a value instead of bare completion; errors still pass through.
     */
    override fun fetchPromotionBanner(screenName: String): Maybe<PromotionBanner> {
        return promotionBannerRemoteDataStore.fetchPromotionBanner(screenName)
                .map {
                    Timber.tag("promotion_banner").d("dto: $it")
                    it.toPromotionBanner()
                }
                .defaultIfEmpty(PromotionBanner.Empty)
    }

    override fun saveReaction(key: String, reactionType: String): Completable {
        return promotionBannerRemoteDataStore.saveReaction(key, reactionType)
    }
}
