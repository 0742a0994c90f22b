/*
 * Reactive access to promotion banners: fetch at most one banner per place key, and save a
 * reaction to a banner.
 */
package com.lanvonor.domain.promotion.banner;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface PromotionBannerRepository {
    Maybe<PromotionBanner> fetchPromotionBanner(String placeKey);

    Completable saveReaction(String promotionBannerId, String reactionId);
}
