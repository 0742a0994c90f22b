package co.jp.lanvonor.domain.banner

import android.net.Uri
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest

/** Opens the subscription store page the link names. */
data class SubscriptionStore(private val url: String) : ActionType() {
    val request: SubscriptionStoreRequest
        get() = SubscriptionStoreRequest.createFromCustomUrlScheme(Uri.parse(url))
}
