package co.jp.lanvonor.domain.mall

import android.net.Uri
import com.lanvonor.domain.subscriptionStore.SubscriptionStoreRequest
import java.io.Serializable

/**
 * A page of the FiNC Mall to open, with the query (campaign, source) to pass on.
 */
sealed class MallRequest : Serializable {
    abstract val queries: Map<String, String>

    companion object {
        /**
         * finc://finc_mall[/products|/articles|/campaigns]?id=...; null for anything else.
         */
        fun create(uri: Uri): MallRequest? {
            // Keeps every query parameter, id included, and turns a name given without a value
            // into an empty string. For a repeated name only the first value is kept.
            val queries = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
            // An id that is missing or not an Int, such as "abc" or a number beyond Int range, is
            // null here. That makes the products, articles and campaigns branches return null.
            val id = uri.getQueryParameter("id")?.toIntOrNull()
            return when (uri.pathSegments.firstOrNull()) {
                null -> RequestTop(queries)
                "products" -> id?.let { RequestProduct(it, queries) }
                "articles" -> id?.let { RequestArticle(it, queries) }
                "campaigns" -> id?.let { RequestCampaign(it, queries) }
                else -> null
            }
        }
    }
}

data class RequestTop(override val queries: Map<String, String>) : MallRequest()

data class RequestProduct(val productId: Int, override val queries: Map<String, String>) : MallRequest()

data class RequestArticle(val articleId: Int, override val queries: Map<String, String>) : MallRequest() {
    companion object {
        private const val KEY_CLIENT_REQUEST_ID = "use_case_client_request_id"

        /**
         * Starts from a known article id instead of a link, so the client request id is the only
         * query.
         */
        fun create(articleId: Int, useCaseClientRequestId: String): RequestArticle =
            RequestArticle(articleId, mapOf(KEY_CLIENT_REQUEST_ID to useCaseClientRequestId))
    }
}

data class RequestCampaign(val campaignId: Int, override val queries: Map<String, String>) : MallRequest()

/**
 * The mall lives inside the subscription store.
 */
fun MallRequest.toSubscriptionStoreRequest(): SubscriptionStoreRequest = when (this) {
    is RequestTop -> SubscriptionStoreRequest("/", queries)
    is RequestProduct -> SubscriptionStoreRequest("/products/$productId", queries)
    is RequestArticle -> SubscriptionStoreRequest("/articles/$articleId", queries)
    is RequestCampaign -> SubscriptionStoreRequest("/campaigns/$campaignId", queries)
}
