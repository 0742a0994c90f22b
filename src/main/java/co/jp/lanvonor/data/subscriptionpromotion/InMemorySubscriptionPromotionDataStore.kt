/*
 * Holds the latest promotion dialog for each service type in memory and replays it as an
 * Observable only while the given CacheStrategy accepts the entry's createdAt. Reads that miss or
 * find a stale entry complete empty, which lets a source concatenated after this one take over.
 */
package co.jp.lanvonor.data.subscriptionpromotion

import co.jp.lanvonor.domain.cache.CacheStrategy
import co.jp.lanvonor.domain.cache.CachedObject

import com.lanvonor.domain.common.model.subscription.FincSubscriptionPromotionDialog

import io.reactivex.Observable

class InMemorySubscriptionPromotionDataStore : SubscriptionPromotionDataStore {

  private val cachedSubscriptionPromotionDialogs = mutableMapOf<String, CachedObject<FincSubscriptionPromotionDialog>>()

  override fun getSubscriptionPromotionDialog(
    serviceType: String,
    cacheStrategy: CacheStrategy
  ): Observable<FincSubscriptionPromotionDialog> {
    // The body runs on each subscribe, so a read sees whatever was saved by then.
    return Observable.create {
      // One slot per serviceType, so another type's dialog is never served.
      cachedSubscriptionPromotionDialogs[serviceType]?.let { (dialog, createdAt) ->
        if (cacheStrategy.isValid(createdAt)) {
          it.onNext(dialog)
        }
      }
      // Completes without error on a miss too.
      it.onComplete()
    }
  }

  @Synchronized
  fun saveSubscriptionPromotionDialog(serviceType: String, subscriptionPromotionDialog: FincSubscriptionPromotionDialog) {
    cachedSubscriptionPromotionDialogs[serviceType] = CachedObject(subscriptionPromotionDialog)
  }

  /**
   * True after any save for serviceType, however old the entry is.
   */
  fun isCached(serviceType: String) = cachedSubscriptionPromotionDialogs.containsKey(serviceType)
}
