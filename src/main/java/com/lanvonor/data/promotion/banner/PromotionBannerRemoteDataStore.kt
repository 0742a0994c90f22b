/*
 * Thin remote source for promotion banners that fetches a screen's banner and posts a reaction,
 * each with one call on FincTryApiService.
 */
package com.lanvonor.data.promotion.banner

import com.lanvonor.data.service.FincTryApiService

import io.reactivex.Completable
import io.reactivex.Maybe

import timber.log.Timber

class PromotionBannerRemoteDataStore(
        private val fincTryApiService: FincTryApiService
) {
    fun fetchPromotionBanner(screen: String): Maybe<PromotionBannersDTO> {
        // This runs when the method is called, before anything subscribes to the returned Maybe.
        Timber.tag("promotion_banner").d("fetchPromotionBanner() screen: $screen")
        return fincTryApiService.getPromotionBannersByScreen(screen)
    }

    fun saveReaction(key: String, reactionType: String): Completable {
        return fincTryApiService.postPromotionBannersByScreen(key, reactionType)
    }
}
