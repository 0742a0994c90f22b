/*
 * Closed set of subscription events: a purchase of one product, or a payload-free hint that status
 * may have changed.
 */
package com.lanvonor.domain.subscription

sealed class RxBusEventOnSubscription {
    data class Purchased(val productId: ProductId): RxBusEventOnSubscription()
    object StatusMayChanged : RxBusEventOnSubscription()
}
