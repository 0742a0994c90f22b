package com.lanvonor.domain.subscriptionStore

import android.net.Uri

import java.io.Serializable

/**
 * A page of the subscription store to open: its path and the query it was asked with.
 */
data class SubscriptionStoreRequest(
    val path: String,
    val queries: Map<String, String> = emptyMap()
) : Serializable {

    /** The path is the key of the store page; it must be empty (the top page) or absolute. */
    fun isContentKeyValid(): Boolean = path.isEmpty() || path.startsWith("/")

    companion object {
        private const val SCHEME = "finc"
        private const val HOST = "subscription_store"

        /** finc://subscription_store/... */
        fun isSubscriptionStore(uri: Uri): Boolean = uri.scheme == SCHEME && uri.host == HOST

        fun createFromCustomUrlScheme(uri: Uri): SubscriptionStoreRequest =
            SubscriptionStoreRequest(
                path = uri.path.orEmpty(),
                queries = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
            )
    }
}
