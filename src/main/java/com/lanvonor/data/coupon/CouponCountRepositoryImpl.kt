package com.lanvonor.data.coupon

import co.jp.lanvonor.domain.coupon.CouponCount
import com.lanvonor.domain.coupon.CouponCountRepository
import io.reactivex.Single

/**
 * The count is the response's total_count; a request error is passed on as it is.
 */
class CouponCountRepositoryImpl(
    private val remoteDataStore: CouponCountRemoteDataStore
) : CouponCountRepository {
    override fun getCouponCount(): Single<CouponCount> =
        remoteDataStore.getCouponCount().map { CouponCount(totalCount = it.totalCount) }
}
