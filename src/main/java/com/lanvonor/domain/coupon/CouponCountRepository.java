/*
 * Contract for fetching the coupon count as a single asynchronous result.
 */
package com.lanvonor.domain.coupon;

import co.jp.lanvonor.domain.coupon.CouponCount;

import io.reactivex.Single;

public interface CouponCountRepository {
    Single<CouponCount> getCouponCount();
}
