/*
 * Fetches the promotion dialog for a service type directly from the subscription front API
 * service, without caching.
 */
package co.jp.lanvonor.data.subscriptionpromotion

import co.jp.lanvonor.domain.cache.CacheStrategy

import com.lanvonor.data.service.FincSubscriptionFrontApiService
import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.Observable

class RemoteSubscriptionPromotionDataStore(
  private val subscriptionFrontService: FincSubscriptionFrontApiService
) : SubscriptionPromotionDataStore {

  override fun getSubscriptionPromotionDialog(
    serviceType: String,
    cacheStrategy: CacheStrategy
  ): Observable<FincSubscriptionPromotionDialog> {
    // The cacheStrategy argument is not used; the service's Observable is returned unchanged.
    return subscriptionFrontService.getSubscriptionPromotionDialog(serviceType)
  }
}
