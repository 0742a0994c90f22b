/*
 * Fetches the shopping mall products as a single emission or an error.
 */
package com.lanvonor.domain.shop;

import io.reactivex.Single;

public interface ShoppingMallProductsRepository {
    Single<ShoppingMallProducts> fetch();
}
