/*
 * Closed set of partner client identifiers, each exposing a fixed string id.
 */
package com.lanvonor.domain.partners

sealed class ClientId {

    abstract val id: String

    object SubscriptionStore : ClientId() {
        override val id: String = "subscription_store"
    }
}
