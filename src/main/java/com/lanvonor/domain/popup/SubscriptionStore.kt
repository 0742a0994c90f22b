/*
 * Action type that parses its URL string with Uri.parse into a SubscriptionStoreRequest.
 */
package com.lanvonor.domain.popup

import android.net.Uri
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest

data class SubscriptionStore(
    private val url: String
) : ActionType() {

    val subscriptionStoreRequest: SubscriptionStoreRequest

    /**
     * init runs on every construction, including copy, so the request always matches url.
     */
    init {
        subscriptionStoreRequest = SubscriptionStoreRequest.createFromCustomUrlScheme(
            uri = Uri.parse(url)
        )
    }
}
