/*
 * Supplies the user's subscription statuses by returning the API service's Single unchanged, with
 * no caching or mapping.
 */
package co.jp.lanvonor.data.subscriptionlink

import com.lanvonor.data.service.FincSubscriptionFrontApiService
import com.lanvonor.domain.common.model.subscription.FincSubscriptionStatus

import io.reactivex.Single

class RemoteSubscriptionLinkDataSource(
    private val service: FincSubscriptionFrontApiService
) : SubscriptionLinkDataSource {
    override fun fetchUserSubscriptionStatuses(): Single<FincSubscriptionStatus> {
        // Errors and subscription timing are exactly those of the service's Single.
        return service.fetchUserSubscriptionStatuses()
    }
}
