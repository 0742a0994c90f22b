package com.lanvonor.domain.subscriptionStore

/**
 * Where to send the user: the store page, signed in with a one-time token.
 */
data class SubscriptionStoreResult(val redirectUrl: String)
