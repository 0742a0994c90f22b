/*
 * A list of campaign banners, each with an id, a name, a target URL and an image.
 */
package com.lanvonor.domain.banners

import android.net.Uri
import co.jp.lanvonor.domain.banner.ActionType
import co.jp.lanvonor.domain.banner.OpenUrl
import co.jp.lanvonor.domain.banner.SubscriptionStore
import co.jp.lanvonor.domain.common.ImageAggregate
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest

data class CampaignBanners(
    val bannerItems: List<BannerItem>
) {
    data class BannerItem(
        val id: Int,
        val campaignName: String,
        val url: Uri,
        val image: ImageAggregate
    ) {
        /**
         * This is chosen once, at construction. URLs that SubscriptionStoreRequest recognises
         * become SubscriptionStore actions, and every other URL becomes OpenUrl. Both carry the
         * URL as a string.
         */
        val actionType: ActionType = when {
            SubscriptionStoreRequest.isSubscriptionStore(url) -> SubscriptionStore(url.toString())
            else -> OpenUrl(url.toString())
        }
    }
}
