/*
 * Declares one asynchronous check reporting whether a given ProductId can be purchased.
 */
package com.lanvonor.domain.subscription;

import io.reactivex.Single;

public interface ISubscriptionRepository {

  Single<ProductIdentifierIsPurchasable> fetchProductIdentifierIsPurchasable(ProductId productId);
}
