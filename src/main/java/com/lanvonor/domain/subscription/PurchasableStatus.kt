/*
 * Closed two-case result of whether a product can be bought, each case a singleton.
 */
package com.lanvonor.domain.subscription

sealed class PurchasableStatus
object Purchasable : PurchasableStatus()
object NotPurchasable : PurchasableStatus()
