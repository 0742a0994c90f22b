/*
 * Passes the coupon count request to CouponApiService and returns its response unchanged.
 */
package com.lanvonor.data.coupon

import jp.co.lanvonor.proto.CouponCountProto
import io.reactivex.Single

class CouponCountRemoteDataStore(private val couponApiService: CouponApiService) {
    fun getCouponCount(): Single<CouponCountProto.CouponCountResponse> = couponApiService.getCouponCount()
}
