/*
 * One GET on "count" under the base URL, returning a protobuf coupon count.
 */
package com.lanvonor.data.coupon;

import io.reactivex.Single;

import jp.co.lanvonor.proto.CouponCountProto;

import retrofit2.http.GET;

public interface CouponApiService {
    @GET("count")
    Single<CouponCountProto.CouponCountResponse> getCouponCount();
}
