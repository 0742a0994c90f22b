/*
 * Pairs the recommended section's info with its list of shop products.
 */
package com.lanvonor.domain.shop

public data class ShoppingMallProducts(
    val recommendedProductsMallInfo: RecommendedProductsMallInfo,
    val data: List<MallProduct>,
)
