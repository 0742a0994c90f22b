/*
 * Thin pass-through over FincSubscriptionApiService: each method forwards to the matching service
 * call and returns its Single unchanged, with no mapping, caching or error handling. The only
 * conversion is unwrapping ProductId to its value for the purchasable query.
 */
package com.lanvonor.data.subscription

import com.lanvonor.data.service.FincSubscriptionApiService
import com.lanvonor.domain.subscription.ProductId

import io.reactivex.Single

class SubscriptionRemoteDataStore(
    private val fincSubscriptionApiService: FincSubscriptionApiService
) {
    fun fetchProductIdentifierIsPurchasable(productId: ProductId): Single<ProductIdentifierIsPurchasableDto> =
        fincSubscriptionApiService.getProductIdentifierIsPurchasable(productId.value)

    fun getUserPlans(): Single<List<UserPlanDto>> =
        fincSubscriptionApiService.getUserPlans()

    fun getOpenPublicUserPlans(): Single<PublishedUserPlansDto> =
        fincSubscriptionApiService.getOpenPublicUserPlans()

    fun getUserSubscriptionAuthorities(): Single<List<UserSubscriptionAuthorityDto>> =
        fincSubscriptionApiService.getUserSubscriptionAuthorities()
}
