/*
 * Models a user's store coupon as one of two closed variants sharing id, name, dates and image.
 * The legacy variant also carries a provider and identify key that its webViewUrl inserts into a
 * web view query. The subscription variant carries a contents key instead.
 */
package com.lanvonor.domain.store

import co.jp.lanvonor.domain.common.ImageAggregate
import org.threeten.bp.OffsetDateTime

sealed class StoreUserCoupon {
    data class LegacyFincStoreCoupon(
        val couponId: Int,
        val name: String,
        val provider: String,
        val createdAt: OffsetDateTime,
        val expiresAt: OffsetDateTime,
        val image: ImageAggregate,
        val userCouponIdentifyKey: String
    ) : StoreUserCoupon() {
        val webViewUrl: String
            get() = "https://api.example/web_views/coupon/items?user_coupon_identify_key=${this.userCouponIdentifyKey}&provider=${this.provider}"
    }

    data class SubscriptionFincStoreCoupon(
        val couponId: Int,
        val name: String,
        val createdAt: OffsetDateTime,
        val expiresAt: OffsetDateTime,
        val image: ImageAggregate,
        val contentsKey: String
    ) : StoreUserCoupon()

    companion object {
        /**
         * Needs only the numeric id, so it can be called without a coupon instance, for example 42
         * gives a query of indexed_id=42.
         */
        fun buildCouponDetailWebUrl(couponId: Int): String {
            return "https://api.example/web_views/coupon/items?indexed_id=$couponId"
        }
    }
}
