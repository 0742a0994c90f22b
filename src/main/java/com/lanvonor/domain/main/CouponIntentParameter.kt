/*
 * Coupon deep link on the home tab: it carries no queries and wraps the raw URI path in
 * CouponPath, which receives null when the intent has no data.
 */
package com.lanvonor.domain.main

import android.content.Intent

import com.lanvonor.domain.common.BottomNavItemData

class CouponIntentParameter(intent: Intent) : MainNavIntentParameter(intent) {
    override val bottomNavItem: BottomNavItemData
        get() = BottomNavItemData.HOME

    override val scheme: String
        get() = "finc"

    override val host: String
        get() = HOST_COUPON

    override val queries: Map<String, String>
        get() = mutableMapOf()

    /**
     * Declared as CouponPath rather than Path, so callers reach its members without a cast.
     */
    override val path: CouponPath
        get() = CouponPath(intent.data?.path)

    companion object {
        const val HOST_COUPON = "coupon"
    }
}
