/*
 * Fetches whether a product can be bought by mapping the data store's DTO into
 * ProductIdentifierIsPurchasable. The result pairs the requested productId with the server's
 * is_purchasable flag, and errors pass through the Single untouched.
 */
package com.lanvonor.data.subscription

import com.lanvonor.domain.subscription.ISubscriptionRepository
import com.lanvonor.domain.subscription.ProductId
import com.lanvonor.domain.subscription.ProductIdentifierIsPurchasable

import io.reactivex.Single

class SubscriptionRepositoryImpl(
    private val subscriptionRemoteDataStore: SubscriptionRemoteDataStore
) : ISubscriptionRepository {

    override fun fetchProductIdentifierIsPurchasable(productId: ProductId): Single<ProductIdentifierIsPurchasable> =
        subscriptionRemoteDataStore.fetchProductIdentifierIsPurchasable(productId)
            .map { ProductIdentifierIsPurchasable(productId, it.isPurchasable) }
}
