/*
 * Keeps the purchasable flag private and exposes it only as a PurchasableStatus, where true gives
 * Purchasable.
 */
package com.lanvonor.domain.subscription

data class ProductIdentifierIsPurchasable(
    val productId: ProductId,
    private val isPurchasable: Boolean
) {
    fun getPurchasableStatus(): PurchasableStatus {
        return if (isPurchasable) Purchasable else NotPurchasable
    }
}
