/*
 * Wraps the total coupon count reported by the repository.
 */
package co.jp.lanvonor.domain.coupon

data class CouponCount(
    val totalCount: Int
)
